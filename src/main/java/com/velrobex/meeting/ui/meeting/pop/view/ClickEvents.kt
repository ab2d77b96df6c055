/*
 * Bridges a view's click listener into a producer channel, sending each clicked view until the
 * channel closes, then detaching the listener.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.CancellationException

/**
 * 点击事件
 */
suspend inline fun ProducerScope<View>.trackClicks(view: View) {
    view.setOnClickListener {
        if (!isClosedForSend) {
            try {
                // Non-suspending send: a full or closed channel drops the click rather than
                // blocking the click handler.
                trySend(it).isSuccess
            } catch (e: CancellationException) {
                // The channel was cancelled while sending; the click is dropped.
            }
        }
    }
    awaitClose {
        view.setOnClickListener(null)
    }
}
