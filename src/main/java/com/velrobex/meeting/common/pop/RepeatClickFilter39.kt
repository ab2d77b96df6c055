/*
 * Same filter as repeatClickFilter31 over the same lastRepeatTime, so a click accepted by either
 * one blocks the other within the interval.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import app.click.lastRepeatTime

val repeatClickFilter39 = { intervalMs: Long,
                             onRepeatClick: (View) -> Unit,
                             view: View,
                             onClick: (View) -> Unit ->
    val now = System.currentTimeMillis()
    if (now - lastRepeatTime < intervalMs) {
        onRepeatClick(view)
    } else {
        // Repeats leave the timestamp alone, so the window is measured from the last accepted
        // click.
        lastRepeatTime = now
        onClick(view)
    }
}
