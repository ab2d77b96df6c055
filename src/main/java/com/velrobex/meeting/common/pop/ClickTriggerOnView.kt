package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

fun clickTrigger(
    view: View,
    intervalMillis:Long,
    onRepeatClick: (View) -> Unit= EmptyViewClickAlt, onClick: (View) -> Unit) {
    val cur = System.currentTimeMillis()
    // a click within the interval after the last accepted one counts as a repeat
    if (cur - lastRepeatTime < intervalMillis) {
        onRepeatClick(view)
        return
    }
    // Only accepted clicks move the timestamp. With interval 500 and a click accepted at 1000, a
    // click at 1400 repeats and one at 1500 is accepted.
    lastRepeatTime = cur
    onClick(view)
}
