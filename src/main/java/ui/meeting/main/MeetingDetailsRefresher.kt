/*
 * Takes newly fetched meeting details and pushes them into the fragment: it stores and applies
 * them, then runs the fragment's leave, audio-route and timer steps, and refreshes the member list
 * and info views.
 */
package ui.meeting.main

import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean

class MeetingDetailsRefresher(
    private val fragment: MeetingMainFragment
) : (MeetingDetailsBean) -> Unit {
    override fun invoke(it: MeetingDetailsBean) = with(fragment) {
        // Stored first, so the later calls run after meetingDetails holds the new bean.
        fragment.meetingDetails = it
        fragment.applyMeetingDetails(it)

        // Unqualified calls resolve to the fragment through with.
        leaveMeeting()
        refreshAudioRoute()
        startTimer()
        fragment.updateMemberList(it.info.meetingMembersVoList)
        fragment.showMeetingInfo(it)
        fragment.bindMeetingInfo(it)
    }
}
