/*
 * Immutable data holder for one mail message's details: sender, recipients, dates, bodies, read
 * and flag state, attachments, and the ids of the previous and next messages in pre_id and
 * next_id. Every property has a default, so a no-argument construction gives empty strings and
 * lists, zeros and false. Nested Attach entries fill attach and bigAttach, and To entries fill to,
 * cc, reply and oldCc.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

@Keep
data class MailDetailBean(
    val `Disposition-Notification-To`: String = "",
    val attach: List<Attach> = arrayListOf(),
    val attachments: List<Any> = arrayListOf(),
    val bcc: List<String> = arrayListOf(),
    val bigAttach: List<Attach> = arrayListOf(),
    val cc: List<To> = arrayListOf(),
    val confirmReadingTo: Boolean = false,
    val date: String = "",
    val dbId: Int = 0,
    val flagged: Boolean = false,
    val followup: List<String> = arrayListOf(),
    val fromAddress: String = "",
    val fromName: String = "",
    val headerRaw: String = "",
    val id: Int = 0,
    val mailbox: String = "",
    val message_id: String = "",
    val ndate: Long = 0,
    val format_date: String = "",
    val next_id: Int = 0,
    val oldCc: List<To> = arrayListOf(),
    val oldReply: String = "",
    val oldTo: String = "",
    val pre_id: Int = 0,
    val receipt: Boolean = false,
    val reply: List<To> = arrayListOf(),
    val seen: Boolean = false,
    val shareUrl: String = "",
    val size: String = "",
    val subject: String = "",
    val textHtml: String = "",
    val textPlain: String = "",
    val to: List<To> = arrayListOf()
) {
    /**
     * One attachment's name, size and url; like the parent's size, size is held as text.
     */
    @Keep
    data class Attach(
        val name: String = "",
        val size: String = "",
        val url: String = ""
    )

    /**
     * One address entry: a username with its nickname, both empty by default.
     */
    @Keep
    data class To(
        val nickname: String = "",
        val username: String = ""
    )
}
