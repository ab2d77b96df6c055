/*
 * Holds the fields of an outgoing mail, and every property has a default, so callers name only the
 * fields they set.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class MailSendBean(
    val sendNickname: String = "",
    val subject: String = "",
    val mailbox: String = "",
    val urgent: Boolean = false,
    val confirmReadingTo: Boolean = false,
    val body: String? = null,
    val recs: List<HashMap<String, String>>? = null,
    val ccs: List<HashMap<String, String>>? = null,
    val attach: List<HashMap<String, String>>? = null,
    val mailId: Any? = null,
)
