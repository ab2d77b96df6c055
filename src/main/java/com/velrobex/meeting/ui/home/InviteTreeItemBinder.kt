/*
 * Binds rows of the invite tree list: person rows show a selection icon, avatar, name and
 * department, and title rows show a selection icon and a formatted count. InviteTreeItemBinder is
 * the per-row bind callback for the recycler setup. Each bind attaches a click through the
 * View.click helper at the bottom. Person rows hand clicks to InviteTreeItemClick with the holder
 * and model, and title rows hand them to InviteTreeSelectAll with the setup and activity.
 */
package com.velrobex.meeting.ui.home

import com.drake.brv.BindingAdapter as RecyclerSetup
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.click.RowClicks
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.ItemRvInviteContentPeopleBinding
import com.velrobex.meeting.databinding.ItemRvInviteContentTitleBinding
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.blankj.utilcode.util.StringUtils as ResUtils

class InviteTreeItemBinder(
    private val activity: InviteAllPeopleActivity,
    private val setup: RecyclerSetup
) : Function1<RecyclerSetup.BindingViewHolder, Unit> {
    /**
     * One instance serves every row bound by this binder, and the click helper keys its state by
     * view.
     */
    private val rowClicks = RowClicks()

    override fun invoke(it: RecyclerSetup.BindingViewHolder) {
        val data = it.getModel<InviteTreeBean>()
        when (it.itemViewType) {
            R.layout.item_rv_invite_content_people -> {
                val binding = it.getBinding<ItemRvInviteContentPeopleBinding>()
                if (data.selected) {
                    binding.ivArrow.setImageResource(R.drawable.ic_main_list_select)
                } else {
                    binding.ivArrow.setImageResource(R.drawable.ic_main_list_unselect)
                }
                binding.avatar.setAvatarAndName("", data.name)
                binding.tvName.text = data.name
                binding.tvDepartmentName.text = data.departmentName
                binding.root.click(
                    rowClicks,
                    InviteTreeItemClick(it, data, activity)
                )
            }

            R.layout.item_rv_invite_content_title -> {
                val binding = it.getBinding<ItemRvInviteContentTitleBinding>()
                // 设置标题栏
                binding.ivArrow.setImageResource(
                    if (data.selected) R.drawable.ic_main_list_select
                    else R.drawable.ic_main_list_unselect
                )
                // The count depends on the title id: "-2" uses activity.userCount, "-3" uses
                // activity.searchResultCount, and any other id uses the row's own userList size,
                // so a title with id "5" and 3 users formats 3.
                binding.tvTitle.text = String.format(
                    ResUtils.getString(R.string.invited_all_selected), when (data.id) {
                        "-2" -> activity.userCount
                        "-3" -> activity.searchResultCount
                        else -> data.userList.size
                    }
                )
                binding.root.click(
                    rowClicks,
                    onClick = InviteTreeSelectAll(setup, activity)
                )
            }

        }
    }
}

// Collects clicks in the view's lifecycle scope, or falls back to a plain listener without one.
// One collection per view, kept in rowClicks; a rebind only swaps the action it runs.
private inline fun View.click(
    rowClicks: RowClicks,
    crossinline onClick: (View) -> Unit
) {
    val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
    // No lifecycle owner was found in the view tree, so there is no scope to collect in.
    if (scope == null) {
        setOnClickListener { onClick(it) }
        // The plain listener replaced any flow's, so that flow is forgotten and a later bind
        // starts a new one.
        rowClicks.forget(this)
        return
    }
    try {
        // The owner is looked up a second time here, and any exception from this line is logged
        // and swallowed so the bind still completes.
        rowClicks.bind(this, solvaLio(), findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!) { onClick(it) }
    } catch (e: Exception) {
        LogUtils.e("view获取lifecycleOwner为null,可能已detach")
        e.printStackTrace()
    }
}
