/*
 * Wraps a nullable list of mail ids for deletion.
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

@Keep
class DeleteEmailParams {
    /**
     * Null until assigned.
     */
    var mailIds: ArrayList<EmailInfoBean.MailId>? = null


}
