/*
 * Passes a click to onClick or onRepeatClick, depending on the time since the last accepted click.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

fun clickTrigger11(intervalMillis: Long, onRepeatClick: (View) -> Unit, clickTrigger: View, onClick: (View) -> Unit) {
    val currentTime = System.currentTimeMillis()
    // With interval 500, last 1000 and now 1300, the gap 300 makes it a repeat.
    if (currentTime - lastRepeatTime < intervalMillis) {
        onRepeatClick(clickTrigger)
    } else {
        lastRepeatTime = currentTime
        onClick.invoke(clickTrigger)
    }
}
