/*
 * Forwards each click on the view to the producer channel without suspending, and skips sending
 * once the channel is closed.
 */
package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.SolvaLioProducerB(view: View) {
    view.setOnClickListener {
        if (!isClosedForSend) {
            try {
                trySend(it)
            } catch (_: CancellationException) {
            }
        }
    }
    // Keeps the producer alive until it is closed, then removes the click listener from the view.
    awaitClose {
        view.setOnClickListener(null)
    }
}
