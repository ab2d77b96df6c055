/*
 * Wraps one content string in a data class, which gives it value equality and copy().
 */
package com.velrobex.meeting.ui.mail.bean

import androidx.annotation.Keep

@Keep
data class TranslateBean(val content: String)
