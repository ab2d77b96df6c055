package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.solvaLio(thisSolvaLio: View) {
    // Every click is sent into the channel while the channel is open. trySend's result is ignored,
    // so a click that cannot be buffered is lost.
    thisSolvaLio.setOnClickListener {
        if (!isClosedForSend) {
            try {
                trySend(it).isSuccess
            } catch (e: CancellationException) {
                // channel was cancelled meanwhile; the click is dropped
            }
        }
    }
    // Suspends until the channel closes, then detaches the listener from the view, so the view no
    // longer holds one that feeds a closed channel.
    awaitClose { thisSolvaLio.setOnClickListener(null) }
}
