/*
 * Pairs a protocol type with its url, both defaulting to empty strings.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class SystenProtocolListBean (
     val type: String="",
     val url: String = ""
)
