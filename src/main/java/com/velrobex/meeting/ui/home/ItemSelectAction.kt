/*
 * Toggles one invitee row when it is clicked, keeping the row's selected flag and the activity's
 * selectedList in step, then refreshing the invite button and count.
 */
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
        adapter.notifyItemChanged(holder.adapterPosition)
        if (model.selected) {
            // Removal matches by id rather than by identity, so a copy of this invitee added
            // elsewhere is also dropped.
            activity.selectedList.find { temp ->
                temp.id == model.id
            }?.let {
                activity.selectedList.remove(it)
            }
            activity.updateInviteButton()
            model.selected = !model.selected
        } else {
            // If the model is already in the list, neither the list nor the flag changes.
            if (!activity.selectedList.contains(model)) {
                activity.selectedList.add(model)
                model.selected = !model.selected
                activity.updateInviteButton()
            }
        }
        activity.refreshCount()
    }
}
