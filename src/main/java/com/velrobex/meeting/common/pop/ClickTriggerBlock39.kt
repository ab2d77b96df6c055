/*
 * Throttles clicks against the shared lastRepeatTime, so a click within intervalMillis of the last
 * accepted click goes to onRepeatClick instead of onClick.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

suspend inline fun clickTriggerBlock39(
    intervalMillis: Long,
    onRepeatClick: (View) -> Unit,
    thisClickTrigger: View,
    onClick: (View) -> Unit
) {
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastRepeatTime < intervalMillis) {
        onRepeatClick(thisClickTrigger)
    } else {
        // Repeats leave the timestamp unchanged, so holding a burst never extends the window.
        lastRepeatTime = currentTime
        onClick(thisClickTrigger)
    }
}
