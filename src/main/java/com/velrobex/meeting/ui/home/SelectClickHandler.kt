package com.velrobex.meeting.ui.home

import android.view.View
import com.velrobex.meeting.ui.home.bean.InviteTopBean
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import recycler.RecyclerViewHelper

/**
 * Appends the department to the top breadcrumb and loads its users into the tree. Items with count
 * 0 are ignored.
 */
class SelectClickHandler(private val model: InviteTreeBean, private val activity: InvitePeopleActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (model.count > 0) {
            activity.markSelected(model)
            activity.refreshTreeView()
            val selectedDepartments =
                RecyclerViewHelper.getData(activity.mDataBind.rvTop) as MutableList<InviteTopBean>
            selectedDepartments.add(
                InviteTopBean(model.id, model.name)
            )
            RecyclerViewHelper.getAdapter(activity.mDataBind.rvTop)
                .setData(selectedDepartments)

            // Scrolls to the entry just added so the newest level stays visible.
            activity.mDataBind.rvTop.scrollToPosition(selectedDepartments.size - 1)

            activity.getTreeAdapter()?.apply {
                addAll(activity.buildSelectedUsers(model.id, model.selected))
                notifyDataSetChanged()
            }
        }
    }
}
