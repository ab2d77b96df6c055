package com.velrobex.meeting.ui.home

import android.view.View
import app.click.lastRepeatTime

// A click within intervalMillis of the last accepted one goes to onRepeatClick instead of onClick.
suspend fun clickTrigger(
    view: View,
    intervalMillis: Long,
    onRepeatClick: (View) -> Unit = EmptyClick,
    onClick: (View) -> Unit
) {
    // With intervalMillis 500 and the last accepted click at 1000, a click at 1300 goes to
    // onRepeatClick. A click at 1500 is accepted.
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastRepeatTime < intervalMillis) {
        onRepeatClick(view)
        return
    }
    // Only accepted clicks move the window, so repeated clicks never extend it. The timestamp is
    // shared by every caller, across all views.
    lastRepeatTime = currentTime
    onClick(view)
}
