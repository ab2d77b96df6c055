/*
 * Holds a mail reply's default values: recipients, copies, attachments, subject, body and flags,
 * each defaulting to empty, zero or false.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

/**
 * Fields typed List<Any> hold elements of no fixed type.
 */
@Keep
data class MailReplyDefaultBean(
    val attach: List<Attach> = arrayListOf(),
    val attachments: List<Any> = arrayListOf(),
    val bccs: List<Rec> = arrayListOf(),
    val bigAttach: List<Attach> = arrayListOf(),
    val ccs: List<Rec> = arrayListOf(),
    val confirmReadingTo: Boolean = false,
    val content: String = "",
    val followup: List<Any> = arrayListOf(),
    val mailId: Int = 0,
    val mailbox: String = "",
    val recs: List<Rec> = arrayListOf(),
    val reply: List<Any> = arrayListOf(),
    val sender: String = "",
    val subject: String = "",
    val type: String = "",
    val urgent: Boolean = false
) {
    /**
     * Attachment entry; size is text, while primarySize is a Long defaulting to zero.
     */
    @Keep
    data class Attach(
        val name: String = "",
        val size: String = "",
        val url: String = "",
        val suffix: String = "",
        val primarySize: Long = 0L
    )

    /**
     * Recipient entry shared by recs, ccs and bccs.
     */
    @Keep
    data class Rec(
        val nickname: String = "",
        val username: String = ""
    )
}
