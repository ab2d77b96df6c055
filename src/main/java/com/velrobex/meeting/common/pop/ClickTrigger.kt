/*
 * Throttles a View's clicks against the stored lastRepeatTime using wall-clock milliseconds.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

// 距上次点击不足 intervalMillis 时走 onRepeatClick，否则记录时间并走 onClick
inline fun View.clickTrigger(
    intervalMillis: Long,
    onRepeatClick: (View) -> Unit,
    onClick: (View) -> Unit
) {
    val currentTime = System.currentTimeMillis()
    // Only accepted clicks update lastRepeatTime; with interval 500, clicks at 0, 300, 600 go
    // accept, repeat, accept.
    if (currentTime - lastRepeatTime < intervalMillis) {
        onRepeatClick(this)
    } else {
        lastRepeatTime = currentTime
        onClick(this)
    }
}
