/*
 * Installs a listener that sends clicks into this producer scope, then suspends in awaitClose; on
 * close or cancellation the listener is removed.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.clickEventsAltTwo(view: View) {
    view.setOnClickListener(SendClickListenerAltTwo(this))
    awaitClose(ClearClickListenerAltTwo(view))
}
