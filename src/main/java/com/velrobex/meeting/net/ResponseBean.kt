/*
 * Carries a string code, a message and an untyped data payload that stays replaceable after
 * construction.
 */
package com.velrobex.meeting.net

import androidx.annotation.Keep

@Keep
data class ResponseBean(
        val code: String? = "",
        val msg: String? = "",
        var data: Any? = null
)
