package com.velrobex.meeting.ui.home

import android.os.Build
import android.view.View

import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteAllBean

/**
 * Click handler for the "all" rows: opens the full list or toggles every row of the adapter.
 */
class SelectAllAction(
    val model: InviteTreeBean,
    val activity: InvitePeopleActivity,
    val adapter: InvitePeopleActivity.InviteTreeAdapter,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The "-2" entry opens the full invitee list instead of toggling the selection
        if (model.id == "-2") {
            InviteAllPeopleActivity.start(
                activity,
                MeetingInviteAllBean(
                    InvitePeopleActivity.inviteBean(activity)?.title ?: "",
                    InvitePeopleActivity.selectedList(activity),
                    InvitePeopleActivity.inviteBean(activity)?.jumpType ?: false,
                    InvitePeopleActivity.inviteBean(activity)?.meetingId
                )
            )
        } else {
            // The flag of row 0 decides the direction: when set, the selection is cleared first
            // and every row's flag is flipped; otherwise every row is set.
            var isSelectedAll = adapter.data[0].selected
            if (isSelectedAll) {
                InvitePeopleActivity.clearSelection(activity)
            }
            adapter.data.forEachIndexed { index, data ->
                if (isSelectedAll) {
                    data.selected = !data.selected
                } else {
                    data.selected = true
                }
                // Row 0 only carries the toggle state and never enters the selected list.
                if (index != 0) {
                    if (data.selected) {
                        // A row without users is added as one member; otherwise each of its users
                        // is added separately.
                        if (data.userList == null || data.userList!!.isEmpty()) {
                            // Members already selected by id are skipped, so repeated clicks add
                            // no duplicates.
                            if (!InvitePeopleActivity.isMemberSelected(activity, data.id ?: "")) {
                                InvitePeopleActivity.selectedList(activity).add(
                                    InviteTreeBean(
                                        1,
                                        data.id ?: "",
                                        data.name ?: "",
                                        0,
                                        "",
                                        data.departmentName ?: "",
                                        selected = true
                                    )
                                )
                            }

                        } else {
                            data.userList?.forEach {
                                if (!InvitePeopleActivity.isMemberSelected(activity, it.id ?: "")) {
                                    InvitePeopleActivity.selectedList(activity).add(
                                        InviteTreeBean(
                                            1,
                                            it.id ?: "",
                                            it.name ?: "",
                                            0,
                                            it.departmentId ?: "",
                                            it.departmentName ?: "",
                                            selected = true
                                        )
                                    )
                                }

                            }
                        }
                    } else {
                        // removeIf needs API 24; on older devices deselected entries stay in the
                        // list.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (data.userList == null || data.userList!!.isEmpty()) {
                                InvitePeopleActivity.selectedList(activity)
                                    .removeIf { matchesId(data, it) }
                            } else {
                                data.userList?.forEach {
                                    InvitePeopleActivity.selectedList(activity).removeIf { s ->
                                        matchesUserId(
                                            it,
                                            s
                                        )
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // Refresh and update run once, after all rows have been processed.
            InvitePeopleActivity.refreshSelectedState(activity)
            InvitePeopleActivity.updateSelection(activity)
        }
    }

    companion object {
        /**
         * Matches by id only; other fields are ignored.
         */
        fun matchesId(data: InviteTreeBean, s: InviteTreeBean): Boolean {
            return s.id == data.id
        }

        fun matchesUserId(
            it: InvitedPeopleBean.Children.User,
            s: InviteTreeBean
        ): Boolean {
            return s.id == it.id
        }
    }
}
