/*
 * Groups a tag with a list of EmailInfoBean.MailId entries, and both fields are null until
 * assigned.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

@Keep
class SetEmailTagParams {
    var tag: String? = null
    var mailIds: ArrayList<EmailInfoBean.MailId>? = null
}
