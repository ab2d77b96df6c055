/*
 * Recipient entry that extends BaseObservable for data binding, where position has no default and
 * must always be supplied.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep
import androidx.databinding.BaseObservable

/**
 * equals and hashCode include the var fields, so changing clicked or nickName changes the hash.
 */
@Keep
data class WriteRecipientBean(
    val type: Int = 0,
    val position: Int,
    var nickName: String = "",
    var clicked: Boolean = false,
    var userName: String = "",
    var groupContacts: MutableList<String>?= null
) : BaseObservable()
