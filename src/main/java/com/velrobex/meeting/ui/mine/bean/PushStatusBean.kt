/*
 * Wraps a single integer push status that defaults to zero.
 */
package com.velrobex.meeting.ui.mine.bean

import androidx.annotation.Keep

@Keep
data class PushStatusBean(
    val pushStatus: Int = 0
)
