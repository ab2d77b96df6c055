/*
 * Holds a captcha id and its info string, both defaulting empty.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class ImgCodeBean(
    val captchaId: String = "",
    val info: String = ""
)
