package ui.meeting.main

import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean

class MeetingDetailsRefresher(
    private val fragment: MeetingMainFragment
) : kotlin.jvm.functions.Function1<MeetingDetailsBean, Unit> {
    override fun invoke(it: MeetingDetailsBean) = with(fragment) {
        // Stored before the forwarded calls run, so any of them reading meetingBean sees these
        // details.
        fragment.meetingBean = it
        fragment.forwardUpdateMeetingDetails(it)

        forwardLeaveMeeting()
        forwardShowLiveInfo()
        forwardStartTimer()
        fragment.forwardUpdateMemberList(it.info.meetingMembersVoList)
        fragment.forwardUpdateMeetingBean(it)
        fragment.forwardBindMeetingInfo(it)
    }
}
