package ui.meeting.main

import com.velrobex.meeting.common.pop.ShareScrrenPop
import com.velrobex.meeting.ui.meeting.MeetingEndingActivity

class ShareScreenPopAction(
    private val pop: ShareScrrenPop,
    private val fragment: MeetingMainFragment
) : () -> Unit {
    override fun invoke() {
        MeetingEndingActivity.start(
            pop.activity,
            fragment.joinMeetingBean?.meetingId ?: ""
        )
        // Runs after the ending screen is launched: the meeting is ended for everyone.
        fragment.exitMeeting(true)
    }
}
