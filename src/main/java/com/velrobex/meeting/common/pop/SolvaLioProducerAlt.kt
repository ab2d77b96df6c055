/*
 * Emits each click on the given View into this producer's channel through a non-suspending
 * trySend.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.solvaLioProducerAlt(solvaLio: View) {
    val channel=this
    solvaLio.setOnClickListener {
        if (!channel.isClosedForSend)
            try {
                channel.trySend(it).isSuccess
            } catch (e: CancellationException) {
            }
    }

    // Holds the producer open until closed, then removes the listener.
    awaitClose {
        solvaLio.setOnClickListener(null)
    }
}
