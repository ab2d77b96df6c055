/*
 * Opens a tree node when it is clicked and its count is positive. The node becomes the activity's
 * current node and is appended to the top breadcrumb list, which then scrolls to its new last
 * entry. The content list is then rebuilt with the node's subtree and its selected flag. Nodes
 * with a count of zero ignore the click.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import com.velrobex.meeting.ui.home.bean.InviteTopBean
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models

class SelectClickHandler(private val model: InviteTreeBean, private val activity: InvitePeopleActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (model.count > 0) {
            activity.currentBean = model
            activity.refreshCount()
            // The top list's models are cast to a mutable list, changed in place, then assigned
            // back to the adapter.
            val selectedDepartments =
                activity.mDataBind.rvTop.models as MutableList<InviteTopBean>
            selectedDepartments.add(
                InviteTopBean(model.id, model.name)
            )
            activity.mDataBind.rvTop.bindingAdapter
                .models = selectedDepartments

            activity.mDataBind.rvTop.scrollToPosition(selectedDepartments.size - 1)

            activity.contentAdapter?.apply {
                setList(activity.buildTree(model.id, model.selected))
                notifyDataSetChanged()
            }
        }
    }
}
