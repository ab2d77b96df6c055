/*
 * Callback for meeting controls: a changed member at some position, an all-mute flag, refresh
 * requests and dismissal.
 */
package app.meeting.callback

import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean

interface MeetingControlCallback {
    fun onPositionUserChanged(positionUser: MeetingDetailsBean.Info.MeetingMembersVo)
    fun onAllMuteChanged(isAllMute: Boolean)
    fun onRefresh()
    fun onDismiss()
}
