/*
 * Handles the select-all click over the invite tree by first changing every row's flag based on
 * row 0, then adding or removing matching people in the activity's selectedList, and finally
 * refreshing its button and selection state.
 */
package com.velrobex.meeting.ui.home

import android.os.Build
import android.view.View
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.drake.brv.BindingAdapter as RecyclerSetup

class InviteTreeSelectAll(
    private val setup: RecyclerSetup,
    private val inviteActivity: InviteAllPeopleActivity
) : (View) -> Unit {
    /**
     * Casts the adapter's models on every access; the list must be non-null and non-empty, since
     * row 0 is read first.
     */
    private val datas: MutableList<InviteTreeBean>
        get() = setup.models as MutableList<InviteTreeBean>

    override fun invoke(p1: View) {
        // Row 0 is the select-all row; its state decides how every other row changes
        val select = datas[0].selected
        if (select) {
            inviteActivity.removeGroupMembers()
        }
        // Example: rows [all off, A off with users u1 and u2, B off with no users] all turn on,
        // and selectedList gains u1, u2 and B.
        datas.forEachIndexed { index, itemModel ->
            if (!select) {
                itemModel.selected = true
            } else {
                // When row 0 was selected, each flag is inverted on its own rather than cleared,
                // so row 0 and any selected row turn off while unselected rows turn on.
                itemModel.selected = !itemModel.selected
            }

            if (index != 0) {
                if (itemModel.selected) {
                    if (itemModel.userList?.isNotEmpty() == true) {
                        // Each user becomes a type-1 entry carrying its department, skipped if its
                        // id is already selected; null ids and names become empty strings.
                        itemModel.userList?.forEach { u ->
                            if (!inviteActivity.containsSelectedId(u.id ?: "")) {
                                inviteActivity.selectedList.add(
                                    InviteTreeBean(
                                        1, u.id ?: "", u.name ?: "",
                                        0, u.departmentId ?: "",
                                        u.departmentName ?: "", selected = true
                                    )
                                )
                            }
                        }
                    } else {
                        // A row without users is added as itself, with an empty department id.
                        if (!inviteActivity.containsSelectedId(itemModel.id ?: "")) {
                            inviteActivity.selectedList.add(
                                InviteTreeBean(
                                    1, itemModel.id ?: "", itemModel.name ?: "",
                                    0, "",
                                    itemModel.departmentName ?: "", selected = true
                                )
                            )
                        }
                    }
                } else {
                    // removeIf needs API 24, so below that level deselected rows leave
                    // selectedList unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (itemModel.userList?.isNotEmpty() == true) {
                            itemModel.userList?.forEach { u ->
                                inviteActivity.selectedList
                                    .removeIf { user -> isSameUser(u, user) }
                            }
                        } else {
                            inviteActivity.selectedList
                                .removeIf { user -> isSameTreeNode(itemModel, user) }
                        }
                    }
                }
            }
        }

        inviteActivity.updateInviteButton()
        inviteActivity.updateSelectionState()
    }

    companion object {

        /**
         * Both helpers match purely by id, ignoring every other field.
         */
        private fun isSameTreeNode(itemModel: InviteTreeBean, user: InviteTreeBean): Boolean {
            return user.id == itemModel.id
        }

        private fun isSameUser(
            u: InvitedPeopleBean.Children.User,
            user: InviteTreeBean
        ): Boolean {
            return user.id == u.id
        }
    }
}
