/*
 * Splits clicks into accepted and repeated ones by the time since the last accepted click.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

fun clickTrigger17(intervalMillis: Long, onRepeatClick: (View) -> Unit, clickTrigger: View, onClick: (View) -> Unit) {
    val currentTime = System.currentTimeMillis()
    // lastRepeatTime is shared with the other click functions, so one view's click can mark
    // another's as a repeat.
    if (currentTime - lastRepeatTime < intervalMillis) {
        onRepeatClick(clickTrigger)
    } else {
        lastRepeatTime = currentTime
        onClick.invoke(clickTrigger)
    }
}
