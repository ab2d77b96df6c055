/*
 * Toggles one tree row's selection on click, keeping the activity's selectedList in step and
 * refreshing the invite button and selection state.
 */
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
        holder.adapter.notifyItemChanged(holder.adapterPosition)
        if (model.selected) {
            // Removal matches by id, so a separate entry with the same id, such as one built by
            // InviteTreeSelectAll, is also found.
            inviteActivity.selectedList.find { it.id == model.id }?.let {
                inviteActivity.selectedList.remove(it)
            }
            inviteActivity.updateInviteButton()
            model.selected = !model.selected
        } else {
            // If the model is already in the list, its flag stays unselected and only the
            // selection state is refreshed.
            if (!inviteActivity.selectedList.contains(model)) {
                inviteActivity.selectedList.add(model)
                model.selected = !model.selected
                inviteActivity.updateInviteButton()
            }
        }

        inviteActivity.updateSelectionState()
    }
}
