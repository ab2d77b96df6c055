/*
 * Binds each row of the top breadcrumb list. It sets the name and flags the activity as top-level
 * when only one entry is left. It colours the row by position and sends taps on the name to an
 * InviteTopClickAction. Taps normally come from a click flow collected in the view's lifecycle
 * scope through one RowClicks shared by all rows. A plain listener is the fallback when no
 * lifecycle owner is found.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.getColor
import app.click.gone
import app.click.visible
import app.click.RowClicks
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.ItemInviteTopBinding
import com.velrobex.meeting.ui.home.bean.InviteTopBean
import com.drake.brv.BindingAdapter as RecyclerSetup
import com.drake.brv.utils.models

class TopItemBinder(private val activity: InvitePeopleActivity,private val setup: RecyclerSetup) :
    (RecyclerSetup.BindingViewHolder) -> Unit {
    private val rowClicks = RowClicks()

    override fun invoke(onBind: RecyclerSetup.BindingViewHolder) {
                val data = onBind.getModel<InviteTopBean>()
                val binding = onBind.getBinding<ItemInviteTopBinding>()
                binding.tvName.text = data.name
                //如果只剩下最上层文字，请全隐藏显示
                val size =
                    activity.mDataBind.rvTop.models?.size!!
                // isTopLevel is true when rvTop holds at most one entry.
                activity.isTopLevel = size <= 1
                // The last row, when it is not also the first, is the current level: no arrow and
                // the n5 colour. With 3 entries, position 2 takes this branch. With a null model
                // list the bound is 0, so any position above 0 matches.
                if (onBind.adapterPosition != 0 && onBind.adapterPosition >= (setup.models?.size
                        ?: 1) - 1
                ) {
                    binding.ivArrow.gone()
                    val tvColor = getColor(R.color.border_color_n5)
                    binding.tvName.setTextColor(tvColor)
                } else {
                    // Position 0 is blue when deeper levels follow, but takes n5 when it is the
                    // only entry. Middle rows are blue, and every row in this branch shows the
                    // arrow.
                    if (onBind.adapterPosition == 0 && setup.models?.size != 1) {
                        binding.tvName.setTextColor(getColor(R.color.blue_2877))
                    } else if (onBind.adapterPosition == 0 && setup.models?.size == 1) {
                        binding.tvName.setTextColor(getColor(R.color.border_color_n5))
                    } else {
                        binding.tvName.setTextColor(getColor(R.color.blue_2877))
                    }
                    binding.ivArrow.visible()
                }

                val tvName = binding.tvName
                val clickDelegate = InviteTopClickAction(data, onBind, activity)
                val lifecycleOwner = tvName.findViewTreeLifecycleOwner()
                // The scope is null when the view has no lifecycle owner.
                val scope = lifecycleOwner?.lifecycle?.coroutineScope
                // With no lifecycle owner, such as a detached view, a plain listener is used
                // instead. It replaced any flow's listener, so that flow is forgotten and a later
                // bind starts a new one.
                if (scope == null) {
                    tvName.setOnClickListener(
                        ClickDelegate(
                            clickDelegate
                        )
                    )
                    rowClicks.forget(tvName)
                } else {
                    // The scope is looked up again and asserted non-null. Any exception from that
                    // or from binding is caught and logged, so the bind never throws.
                    try {
                        // One collection per row view; a rebind only swaps the action it runs.
                        rowClicks.bind(tvName, tvName.solvaLio(),
                            tvName.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!, clickDelegate)
                    } catch (e: Exception) {
                        LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                        e.printStackTrace()
                    }
                }

    }

}
