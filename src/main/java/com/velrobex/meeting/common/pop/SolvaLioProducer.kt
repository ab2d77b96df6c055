/*
 * Turns clicks on one View into channel events, offering each click to this producer without
 * suspending.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.solvaLioProducer(solvaLio: View) {
    val channel=this
    solvaLio.setOnClickListener {
        if (!channel.isClosedForSend)
            try {
                channel.trySend(it).isSuccess
            } catch (e: CancellationException) {
            }
    }

    // Suspends until the channel closes, then detaches the click listener.
    awaitClose {
        solvaLio.setOnClickListener(null)
    }
}
