/*
 * When invoked, passes the popup's groupId and its attendee's attendeeId to
 * GroupManagerHelper.setGroupNotice.
 */
package com.velrobex.meeting.ui.meeting.pop

import app.meeting.emoji.GroupManagerHelper

class SetGroupNoticeAction(private val pop: MeetingMemberHeadInfoPop) : () -> Unit {
    override fun invoke() {
        GroupManagerHelper.setGroupNotice(pop.groupId, pop.attendee.attendeeId)
    }
}
