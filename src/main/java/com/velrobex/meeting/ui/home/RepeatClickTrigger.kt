package com.velrobex.meeting.ui.home

import android.view.View
import app.click.lastRepeatTime

// Clicks that come within intervalMillis of the last accepted click go to onRepeatClick.
suspend fun repeatClickTrigger(view: View, intervalMillis: Long, onRepeatClick: (View) -> Unit, onClick: (View) -> Unit) {
    val now = System.currentTimeMillis()
    if (now - lastRepeatTime < intervalMillis) {
        onRepeatClick(view)
    } else {
        // Only accepted clicks move the window; repeat clicks never extend it.
        lastRepeatTime = now
        onClick(view)
    }
}
