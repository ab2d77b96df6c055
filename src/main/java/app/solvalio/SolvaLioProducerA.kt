/*
 * Feeds each click on the view into this producer's channel with trySend, which drops the click
 * instead of suspending when the buffer is full.
 */
package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.SolvaLioProducerA(view: View) {
    view.setOnClickListener {
        if (!isClosedForSend) {
            try {
                trySend(it)
            } catch (_: CancellationException) {

            }
        }
    }
    // Suspends until the channel closes, then clears the listener so clicks stop being sent.
    awaitClose {
        view.setOnClickListener(null)
    }
}
