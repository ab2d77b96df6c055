/*
 * Shows one department's people under a select-all row, lets the user tick them and filter them by
 * name, and posts the edited selection back when confirmed. start puts the department, its people
 * and the caller's current selection into the Intent, and the lazy fields read them back here.
 * selectedList is the state shared by all the steps: buildRows reads it to tick rows, setSelected
 * writes it on each toggle, and refreshCount shows its size. Every filter rebuilds the rows from
 * people and selectedList, so ticks survive a search.
 */
package com.velrobex.meeting.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.base.BaseViewModel
import app.binding.getColor as getColor2
import app.binding.getString2
import app.click.click
import app.solvalio.TitleBarHelper
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.common.view.CircleTextView
import com.velrobex.meeting.databinding.ActivityInvitePeopleBinding
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean
import com.velrobex.meeting.ui.home.bean.ResultSeleteBean
import annotations.SetTranslucentBar as ActivityConfig
import org.greenrobot.eventbus.EventBus

/**
 * The members of one department, opened from a department row of InvitePeopleActivity. Ticking rows
 * edits a copy of the caller's whole selection; confirming posts it as ResultSeleteBean, which
 * InvitePeopleActivity.onGetResultData takes as its new selection. Back leaves the selection as it was.
 */
@ActivityConfig(false)
class InvitePeopleDetailsActivity : BaseActivity<BaseViewModel, ActivityInvitePeopleBinding>() {

    /**
     * This may be null, in which case the title and the select-all row fall back to an empty name
     * and id.
     */
    private val department by lazy { intent.getParcelableExtra<InviteTreeBean>(KEY_DEPARTMENT) }
    private val people by lazy {
        // When the extra is missing this is an empty list, so only the title row shows, with a
        // count of 0.
        intent.getParcelableArrayListExtra<InvitedPeopleBean.Children.User>(KEY_PEOPLE) ?: arrayListOf()
    }

    // The caller's selection, other departments included, so handing it back loses nothing
    private val selectedList by lazy {
        intent.getParcelableArrayListExtra<InviteTreeBean>(KEY_SELECTED) ?: arrayListOf()
    }

    companion object {
        private const val KEY_DEPARTMENT = "department"
        private const val KEY_PEOPLE = "people"
        private const val KEY_SELECTED = "selected"

        fun start(
            activity: InvitePeopleActivity,
            department: InviteTreeBean,
            people: ArrayList<InvitedPeopleBean.Children.User>
        ) {
            val intent = Intent(activity, InvitePeopleDetailsActivity::class.java)
                .putExtra(KEY_DEPARTMENT, department)
                .putParcelableArrayListExtra(KEY_PEOPLE, people)
                .putParcelableArrayListExtra(KEY_SELECTED, ArrayList(activity.selectedList))
            activity.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleBottomLineWithLeftClick(this, department?.name ?: "", false) {
            finish()
        }
        // One department only, so the breadcrumb row has nothing to show
        mDataBind.rvTop.visibility = View.GONE
        mDataBind.blTextInvite.text = getString2(R.string.sure)
        mDataBind.rvContent.linear().setup {
            addType<InviteTreeBean>(InviteTreeLayout)
            onBind {
                val model = getModel<InviteTreeBean>()
                findView<ImageView>(R.id.iv_arrow).setImageResource(
                    if (model.selected) R.drawable.ic_main_list_select else R.drawable.ic_main_list_unselect
                )
                // Type 2 is the title row from buildRows, and its count is the number of people
                // listed; with 3 matches the text is built with 3.
                if (model.type == 2) {
                    findView<TextView>(R.id.tv_title).text =
                        String.format(getString2(R.string.invited_all_selected), model.count)
                } else {
                    findView<CircleTextView>(R.id.avatar).setAvatarAndName("", model.name)
                    findView<TextView>(R.id.tv_name).text = model.name
                    findView<TextView>(R.id.tv_department_name).text = model.departmentName
                }
            }
            onClick(R.id.invitePeopleRoot, R.id.inviteAllSeleteRoot) {
                toggle(getModel())
            }
        }.models = buildRows("")
        refreshCount()

        mDataBind.blTextInvite.click {
            EventBus.getDefault().post(ResultSeleteBean(selectedList))
            finish()
        }
        mDataBind.ivSearch.click { search() }
        mDataBind.imgDell.click { mDataBind.etSearch.setText("") }
        // Filters the department's people as the text changes
        mDataBind.etSearch.doAfterTextChanged {
            // The clear button is shown only while there is text to clear.
            mDataBind.imgDell.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            search()
        }
        mDataBind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning false leaves the editor's default handling of the action in place.
            false
        }
    }

    private fun search() {
        // The keyword is trimmed, so a search for " Ann " matches a name containing "Ann".
        mDataBind.rvContent.models = buildRows(mDataBind.etSearch.text.toString().trim())
    }

    /** Row 0 is the select-all title over the people whose name contains the keyword. */
    private fun buildRows(keyword: String): List<InviteTreeBean> {
        // The match is case-sensitive, and people hidden by the filter keep their selection
        // untouched.
        val rows = people.filter { it.name.contains(keyword) }.map { user ->
            InviteTreeBean(
                1, user.id, user.name, 0, user.departmentId, user.departmentName,
                selected = isIdSelected(user.id)
            )
        }
        val title = InviteTreeBean(
            2, department?.id ?: "", department?.name ?: "", rows.size,
            selected = rows.isNotEmpty() && rows.all { it.selected }
        )
        return listOf(title) + rows
    }

    private fun isIdSelected(id: String) = selectedList.any { it.id == id }

    /** The title row ticks or unticks every listed person; a person row only itself. */
    @Suppress("UNCHECKED_CAST")
    private fun toggle(model: InviteTreeBean) {
        // The models always come from buildRows, so row 0 is the title and the rest are people.
        val rows = mDataBind.rvContent.models as List<InviteTreeBean>
        if (model.type == 2) {
            val select = !model.selected
            // Select-all affects only the rows currently listed, not people hidden by the search.
            rows.drop(1).forEach { setSelected(it, select) }
        } else {
            setSelected(model, !model.selected)
        }
        // The title is recomputed after every toggle; for example, ticking the last unticked of 3
        // people ticks the title too.
        rows[0].selected = rows.size > 1 && rows.drop(1).all { it.selected }
        // The whole list is redrawn because the title row can change together with the row that
        // was tapped.
        mDataBind.rvContent.adapter?.notifyDataSetChanged()
        refreshCount()
    }

    private fun setSelected(row: InviteTreeBean, select: Boolean) {
        row.selected = select
        if (!select) {
            // Removal is by id, so every entry with that id leaves the selection.
            selectedList.removeAll { it.id == row.id }
        } else if (!isIdSelected(row.id)) {
            selectedList.add(row.copy(selected = true))
        }
    }

    private fun refreshCount() {
        mDataBind.tvInvited.text = String.format(
            getString2(R.string.invited_number), selectedList.size, InvitePeopleActivity.MAX_INVITE_COUNT
        )
        mDataBind.tvInvited.setTextColor(
            getColor2(if (selectedList.isEmpty()) R.color.text_color_n2 else R.color.main_color)
        )
        mDataBind.blTextInvite.setBackgroundResource(R.drawable.shape_histroy_delete_check)
    }
}
