/*
 * Immutable value pairing a mail box name with a numeric mail ID.
 */
package com.velrobex.meeting.common.bean

import androidx.annotation.Keep

@Keep
data class MailDetailBean(
    val mailBox:String = "",
    val mailID:Int = 0
)
