/*
 * Turns clicks on a view into channel elements, sending each clicked view to this producer scope.
 */
package app.solvalio

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.solvaLio36(solvaLio: View) {
    val scope = this
    solvaLio.setOnClickListener(object : android.view.View.OnClickListener {
        override fun onClick(view: View) {
            if (!scope.isClosedForSend) {
                try { scope.trySend(view) } catch (_: java.util.concurrent.CancellationException) {}
            }        }
    })
    // Suspends until the channel closes, then detaches the listener.
    awaitClose { solvaLio.setOnClickListener(null) }
}
