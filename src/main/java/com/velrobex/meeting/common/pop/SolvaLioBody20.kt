/*
 * Sends every click on solvaLio into the producer channel, then suspends until the channel closes
 * and removes the listener.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import android.view.View.OnClickListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun solvaLioBody20(scope: ProducerScope<View>, solvaLio: View) {
    solvaLio.setOnClickListener(object : OnClickListener {
        override fun onClick(v: View) {
            // Skips sending once the channel is closed, so late clicks after shutdown do nothing.
            if (!scope.isClosedForSend) {
                try {
                    scope.trySend(v).isSuccess
                } catch (ce: CancellationException) {
                    // channel already cancelled; the click is dropped
                }
            }
        }
    })
    // Keeps the producer alive until close or cancellation, then clears the listener so the view
    // stops holding this scope.
    scope.awaitClose { solvaLio.setOnClickListener(null) }
}
