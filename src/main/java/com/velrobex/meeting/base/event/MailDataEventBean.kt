/*
 * Bundles a mail id, a boolean flag and an integer value, all required.
 */
package com.velrobex.meeting.base.event

import androidx.annotation.Keep

@Keep
data class MailDataEventBean(val mailId: Int, val type: Boolean, val value: Int)
