package com.velrobex.meeting.ui.home

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.ui.home.bean.InviteTreeBean

class ItemSelectAction(
    val adapter: InvitePeopleActivity.InviteTreeAdapter,
    val holder: BaseViewHolder,
    val model: InviteTreeBean,
    val activity: InvitePeopleActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // notifyItemChanged only schedules a rebind, so the row is redrawn with the flag as
        // flipped below.
        adapter.notifyItemChanged(holder.adapterPosition)
        // Removal matches by id rather than identity, so an entry added elsewhere for the same
        // member is also dropped.
        if (model.selected) {
            InvitePeopleActivity.selectedList(activity).find { temp ->
                temp.id == model.id
            }?.let {
                InvitePeopleActivity.selectedList(activity).remove(it)
            }
            InvitePeopleActivity.refreshSelectedState(activity)
            model.selected = !model.selected
        } else {
            // Adding is skipped for an entry already present, and then the flag stays unflipped.
            if (!InvitePeopleActivity.selectedList(activity).contains(model)) {
                InvitePeopleActivity.selectedList(activity).add(model)
                model.selected = !model.selected
                InvitePeopleActivity.refreshSelectedState(activity)
            }
        }
        // Runs on both branches, even when nothing changed.
        InvitePeopleActivity.updateSelection(activity)
    }
}
