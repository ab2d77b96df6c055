package com.velrobex.meeting.ui.home

import android.view.View
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.drake.brv.BindingAdapter as RecyclerSetup

class InviteTreeItemClick(
    private val holder: RecyclerSetup.BindingViewHolder,
    private val model: InviteTreeBean,
    private val inviteActivity: InviteAllPeopleActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The rebind is only queued here, so it shows the flag flipped below.
        holder.adapter.notifyItemChanged(holder.adapterPosition)
        if (model.selected) {
            // Deselecting removes the entry matched by id, not by identity.
            inviteActivity.selectedListOf().find { it.id == model.id }?.let {
                inviteActivity.selectedListOf().remove(it)
            }
            inviteActivity.callUpdateInviteButton()
            model.selected = !model.selected
        } else {
            // Adding is skipped when an equal entry already exists, and the flag then stays
            // unselected.
            if (!inviteActivity.selectedListOf().contains(model)) {
                inviteActivity.selectedListOf().add(model)
                model.selected = !model.selected
                inviteActivity.callUpdateInviteButton()
            }
        }

        inviteActivity.updateSelection()
    }
}
