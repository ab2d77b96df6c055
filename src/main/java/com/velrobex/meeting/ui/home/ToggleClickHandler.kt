/*
 * Selects or deselects all users of a tree node at once when the node's count is positive. Users
 * are removed from or added to the activity's selected list, and the node's selected flag is
 * flipped. Counts are then refreshed and the node's row is redrawn.
 */
package com.velrobex.meeting.ui.home

import android.os.Build
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean

class ToggleClickHandler(
    private val model: InviteTreeBean,
    private val activity: InvitePeopleActivity,
    private val adapter: InvitePeopleActivity.InviteTreeAdapter,
    private val holder: BaseViewHolder
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (model.count> 0) {
            if (model.selected) {
                // removeIf needs API level 24 (N), so this removal runs only on N and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                model.userList?.forEach { user ->
                     activity.selectedList.removeIf {
                         // Every selected entry whose id equals this user's id is removed.
                         isSameUser(user, it)
                     }
                    activity.updateInviteButton()

                }
                }
            } else {
                activity.removeUsers(model.userList)
                // userList is asserted non-null here. Each user not already selected is added as a
                // selected leaf entry, with null ids or names stored as empty strings.
                model.userList!!.forEach { user ->
                    if (!activity.isIdSelected(user.id ?: "")) {
                        activity.selectedList.add(
                            InviteTreeBean(
                                1,
                                user.id ?: "",
                                user.name ?: "",
                                0,
                                user.departmentId ?: "",
                                user.departmentName ?: "",
                                selected = true
                            )
                        )

                    }

                }
                activity.updateInviteButton()

            }

            // The flag flips only after the list changes, so the branch above sees the state from
            // before the click.
            model.selected = !model.selected

            activity.refreshCount()

            // Only this row is redrawn, at the holder's current adapter position.
            adapter.notifyItemChanged(holder.adapterPosition)
        }
    }
        companion object{
            /**
             * Users and entries match on id alone.
             */
            fun isSameUser(user: InvitedPeopleBean.Children.User, s: InviteTreeBean): Boolean {
                return s.id==user.id
            }
        }
    }
