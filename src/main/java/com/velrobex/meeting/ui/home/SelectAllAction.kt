/*
 * Handles the select-all row of the invite tree. The special "-2" entry opens the full invitee
 * list instead. Otherwise it sets every adapter row's selected flag and adds or removes the
 * matching people in the activity's selectedList. A row's own id stands in for a person when the
 * row has no user list. After the change it refreshes the invite button and the count.
 */
package com.velrobex.meeting.ui.home

import android.os.Build
import android.view.View

import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.velrobex.meeting.ui.home.bean.InvitedPeopleBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteAllBean

class SelectAllAction(
    val model: InviteTreeBean,
    val activity: InvitePeopleActivity,
    val adapter: InvitePeopleActivity.InviteTreeAdapter,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The "-2" entry opens the full invitee list instead of toggling the selection
        if (model.id == "-2") {
            // The bundle falls back to an empty title and false jumpType when meetingInvite is
            // null, and passes the current selectedList along.
            InviteAllPeopleActivity.start(
                activity,
                MeetingInviteAllBean(
                    activity.meetingInvite?.title ?: "",
                    activity.selectedList,
                    activity.meetingInvite?.jumpType ?: false,
                    activity.meetingInvite?.meetingId
                )
            )
        } else {
            // Row 0 is the select-all row, and its current flag chooses the mode, so the adapter
            // must hold at least one row. If row 0 is selected, the click clears everything;
            // otherwise it selects everything.
            var isSelectedAll = adapter.data[0].selected
            if (isSelectedAll) {
                activity.removeSelectedUsers()
            }
            // In clear mode every flag is flipped, so rows that were all true become false. In
            // select mode every flag is set to true, and row 0 gets the same treatment as the
            // others.
            adapter.data.forEachIndexed { index, data ->
                if (isSelectedAll) {
                    data.selected = !data.selected
                } else {
                    data.selected = true
                }
                // Row 0 is skipped here and only its flag changes; rows from index 1 drive the
                // selectedList updates.
                if (index != 0) {
                    if (data.selected) {
                        // A row without users is added as a single entry with an empty
                        // departmentId. For example, rows 1 (leaf "a") and 2 (users u1, u2) give
                        // three entries: "a", u1 and u2.
                        if (data.userList == null || data.userList!!.isEmpty()) {
                            // isIdSelected stops duplicates when a person is already selected from
                            // another row.
                            if (!activity.isIdSelected(data.id ?: "")) {
                                activity.selectedList.add(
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
                                if (!activity.isIdSelected(it.id ?: "")) {
                                    activity.selectedList.add(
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
                        // removeIf needs API 24 or higher. On older devices the flags still change
                        // here, but no entries are removed in this branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (data.userList == null || data.userList!!.isEmpty()) {
                                activity.selectedList
                                    .removeIf { matchesId(data, it) }
                            } else {
                                data.userList?.forEach {
                                    activity.selectedList.removeIf { s ->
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
            activity.updateInviteButton()
            activity.refreshCount()
        }
    }

    companion object {
        /**
         * These two id predicates serve the removeIf calls above, one for leaf rows and one for
         * the users inside a row.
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
