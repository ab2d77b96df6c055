/*
 * Keeps basic mail info as mail ids; the list defaults to empty.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

/**
 *  用来存储邮件的基本信息
 *
 */
@Keep
data class EmailInfoBean(var mailIds: List<MailId> = emptyList()) {

    /**
     * Each id is paired with its mailbox name.
     */
    @Keep
    data class MailId(var id: Int = 0, var mailbox: String = "")

}
