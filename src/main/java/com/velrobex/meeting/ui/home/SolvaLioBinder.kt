/*
 * Emits a view's clicks into the producer until it closes, then removes the listener.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.bindSolvaLio(view: View) {
    view.setOnClickListener(ChannelClickSender(this))
    awaitClose(ClearClickListenerAction(view))
}
