/*
 * Carries a mailbox, mail id and reply type as a Parcelable value, with Parcelize generating the
 * parceling code.
 */
package com.velrobex.meeting.ui.mail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MailReplyMessageBean(
    val mailBox: String,
    val mailId: Int,
    val replyType: String
) : Parcelable
