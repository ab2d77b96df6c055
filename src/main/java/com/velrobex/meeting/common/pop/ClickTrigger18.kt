/*
 * Accepts a click only when intervalMillis have passed since the last accepted click.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

fun clickTrigger18(intervalMillis: Long, onRepeatClick: (View) -> Unit, clickTrigger: View, onClick: (View) -> Unit) {
    val currentTime = System.currentTimeMillis()
    // With intervalMillis 0, every click is accepted unless the clock moves backwards.
    if (currentTime - lastRepeatTime < intervalMillis) {
        onRepeatClick(clickTrigger)
    } else {
        lastRepeatTime = currentTime
        onClick.invoke(clickTrigger)
    }
}
