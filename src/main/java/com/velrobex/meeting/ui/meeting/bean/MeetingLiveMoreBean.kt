/*
 * Holds button text, an id and an Int image value, each defaulting to empty or zero.
 */
package com.velrobex.meeting.ui.meeting.bean

import androidx.annotation.Keep

@Keep
data class MeetingLiveMoreBean(
    val buttonText: String = "",
    val id: Int = 0,
    var imgUrl: Int = 0
)
