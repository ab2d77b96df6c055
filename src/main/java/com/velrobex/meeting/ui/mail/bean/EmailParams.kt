/*
 * Mutable holder pairing a mailbox string with a list of mail IDs; both start null.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

/**
 * 邮件请求参数
 */
@Keep
class EmailParams {
    var forgetMailbox: String? = null
    var mailIds: ArrayList<EmailInfoBean.MailId>? = null
}
