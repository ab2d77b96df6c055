package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@ExperimentalCoroutinesApi
suspend inline fun ProducerScope<View>.awaitSolvaLio(v: View) {
    v.setOnClickListener {
        // Clicks after the channel is closed are dropped
        if (!isClosedForSend) {
            try {
                // A failed send is ignored, and that click is lost.
                trySend(it).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
    // When collection ends, this removes the listener, so the view no longer holds one that feeds
    // a closed channel.
    awaitClose {
        v.setOnClickListener(null)
    }
}
