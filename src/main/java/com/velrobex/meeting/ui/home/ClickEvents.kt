package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends the view's clicks into the channel and removes the listener once it closes.
suspend fun ProducerScope<View>.clickEvents(view: View) {
    view.setOnClickListener(SendClickListener(this))
    // Suspends until the channel closes or is cancelled, then removes the click listener.
    awaitClose(ClearClickListener(view))
}
