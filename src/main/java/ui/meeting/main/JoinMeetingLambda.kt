/*
 * Ignores its argument and calls kickGroupMember2 with the current meeting id and the fragment's
 * currentAttendeeId.
 */
package ui.meeting.main

import app.meeting.emoji.GroupManagerHelper

class JoinMeetingLambda(
    private val fragment: MeetingMainFragment
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // An empty string is passed when joinMeetingBean or its meetingId is null.
        val meetingId = fragment.joinMeetingBean?.meetingId ?: ""
        GroupManagerHelper.kickGroupMember2(meetingId, fragment.currentAttendeeId)
    }
}
