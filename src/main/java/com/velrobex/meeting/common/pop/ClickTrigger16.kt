/*
 * Sends a click to onClick unless it falls within intervalMillis of the last accepted click.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

fun clickTrigger16(intervalMillis: Long, onRepeatClick: (View) -> Unit, clickTrigger: View, onClick: (View) -> Unit) {
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastRepeatTime < intervalMillis) {
        onRepeatClick(clickTrigger)
    } else {
        // Only accepted clicks update the timestamp, so repeats never extend the window.
        lastRepeatTime = currentTime
        onClick.invoke(clickTrigger)
    }
}
