/*
 * Handles a click on an entry in the invite screen's top row, cutting the row back to that entry
 * and reloading the content list for it.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import com.velrobex.meeting.ui.home.bean.InviteTopBean
import com.drake.brv.BindingAdapter as RecyclerSetup

class InviteTopClickAction(
    private val model: InviteTopBean,
    private val holder: RecyclerSetup.BindingViewHolder,
    private val activity: InvitePeopleActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // An id of "-1" stands for the root entry; any other id truncates the row.
        if (model.id != "-1") {
            // Keep the entries up to the clicked one
            val newList = ArrayList<InviteTopBean>()
            (holder.adapter.models as MutableList<InviteTopBean>).forEachIndexed { index, bean ->
                if (index <= holder.adapterPosition) {
                    // Example: clicking position 2 of five entries keeps indices 0, 1 and 2, so
                    // the clicked entry ends the row.
                    newList.add(bean)
                }
            }
            holder.adapter.models = newList
            // The last kept entry is the clicked one, so the content list shows the tree under it.
            activity.contentAdapter?.setList(activity.buildTree(newList[newList.size - 1].id))
            activity.refreshCount()
        } else {
            if (activity.isTopLevel) {
                // At the top level already, a root click changes nothing and skips the scroll.
                return
            }
            holder.adapter.models = activity.buildTopBeans()
            activity.contentAdapter?.setList(activity.buildTopLevel())
            activity.refreshCount()
        }
        // Brings the clicked position back into view after the row's models were replaced.
        activity.binding.rvTop.scrollToPosition(holder.adapterPosition)
    }
}
