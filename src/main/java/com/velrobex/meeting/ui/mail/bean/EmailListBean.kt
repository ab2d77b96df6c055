/*
 * Models one page of a mail listing, holding the page counts and unread total, the messages on
 * that page, and each message's recipients, with every level parcelable and observable.
 */
package com.velrobex.meeting.ui.mail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EmailListBean(
    val currentPage: Int = 0,
    val `data`: List<Data> = mutableListOf(),
    val pageCount: Int = 0,
    val perPage: String = "",
    val total: Int = 0,
    var unRead: Int = 0
) : BaseObservable(), Parcelable {
    /**
     * Only visible, checked, is_seen and flagged are var here, so only these can change after
     * construction.
     */
    @Keep
    @Parcelize
    data class Data(
        var visible: Boolean = false,
        var checked: Boolean = false,
        val from_address: String = "",
        val from_name: String = "",
        val hasAtta: Boolean = false,
        var is_seen: Int = 0,
        val mail_uid: Int = 0,
        val mailbox: String = "",
        val size: String = "",
        val subject: String = "",
        val textHtml: String = "",
        val textPlain: String = "",
        val is_reply: Boolean = false,
        var flagged: Int = 0,
        val to: List<To> = listOf(),
        val u_date: Long = 0,
        val format_date: String = ""
    ) : BaseObservable(), Parcelable {
        @Keep
        @Parcelize
        data class To(
            val nickname: String = "",
            val username: String = ""
        ) : BaseObservable(), Parcelable
    }
}
