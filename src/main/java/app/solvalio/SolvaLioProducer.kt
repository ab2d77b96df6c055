package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends every click into the channel; the listener is removed once the channel closes.
suspend fun ProducerScope<View>.SolvaLioProducer(view: View) {
    view.setOnClickListener { v ->
        if (!this.isClosedForSend) {
            try {
                // trySend never suspends the click callback; a failed send simply drops that
                // click.
                this.trySend(v).isSuccess
            } catch (_: CancellationException) {
            }
        }
    }
    // Suspends until the channel closes or the producer is cancelled, keeping the listener
    // attached.
    awaitClose {
        view.setOnClickListener(null)
    }
}
