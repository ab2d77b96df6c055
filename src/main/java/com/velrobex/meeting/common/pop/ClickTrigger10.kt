/*
 * Throttles a click: it goes to onClick, or to onRepeatClick if it comes within intervalMillis of
 * the last accepted click.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

fun clickTrigger10(intervalMillis: Long, onRepeatClick: (View) -> Unit, clickTrigger: View, onClick: (View) -> Unit) {
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastRepeatTime < intervalMillis) {
        onRepeatClick(clickTrigger)
    } else {
        lastRepeatTime = currentTime
        onClick.invoke(clickTrigger)
    }
}
