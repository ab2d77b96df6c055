/*
 * Turns clicks on one view into channel elements; the listener checks isClosedForSend and then
 * calls trySend, so it never blocks the UI thread.
 */
package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.SolvaLioProducerC(view: View) {
    view.setOnClickListener {
        if (!isClosedForSend) {
            try {
                trySend(it)
            } catch (_: CancellationException) {
            }
        }
    }
    // Clearing the listener when the channel closes stops the view from holding onto the finished
    // producer.
    awaitClose {
        view.setOnClickListener(null)
    }
}
