/*
 * Callback that receives the meeting member who has become the current user.
 */
package app.meeting.callback

import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean

interface CurrentUserCallback {
    fun onCurrentUserChanged(currentUser: MeetingDetailsBean.Info.MeetingMembersVo)
}
