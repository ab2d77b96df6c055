/*
 * Holds one attendee id together with a list of meeting ids.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class DeleteMeetingBean(
    var attendeeId: String,
    var meetingIds: java.util.ArrayList<String>
)
