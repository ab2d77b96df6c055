/*
 * Calls setGroupNotice with the owner's meeting id and the current user's attendee id, which is
 * empty when there is no current user.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import app.meeting.emoji.GroupManagerHelper

internal class SetGroupNoticeAction(
    private val owner: MeetingMemberHeadInfoRightView,
) : () -> Unit {
    override fun invoke() {
        GroupManagerHelper.setGroupNotice(owner.meetingId, "${owner.currentUser?.attendeeId ?: ""}")
    }
}
