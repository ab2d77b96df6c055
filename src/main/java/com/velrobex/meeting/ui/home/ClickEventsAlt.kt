/*
 * Suspends while the view's clicks feed this producer; the listener is cleared once the channel
 * closes or the scope is cancelled.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

 suspend fun ProducerScope<View>.clickEventsAlt(view: View) {
    view.setOnClickListener(SendClickListenerAlt(this))
    awaitClose(ClearClickListenerAlt(view))
}
