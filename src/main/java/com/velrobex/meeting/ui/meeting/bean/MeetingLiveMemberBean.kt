/*
 * Holds one name, and @Keep stops R8 or ProGuard from removing or renaming it.
 */
package com.velrobex.meeting.ui.meeting.bean

import androidx.annotation.Keep

@Keep
data class MeetingLiveMemberBean(
    var name: String
)
