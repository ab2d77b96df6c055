/*
 * Pairs an integer type code with data of any type; both fields have defaults.
 */
package com.velrobex.meeting.common.bean

import androidx.annotation.Keep

@Keep
data class JPushBean(
    val type: Int = 0,
    val data: Any = ""
)
