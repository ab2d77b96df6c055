package app.guide

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends each click into the channel while it is open; the listener is removed once the channel closes.
suspend fun ProducerScope<View>.SolvaLioProducer(view: View ) {
    val listener = View.OnClickListener {
        if (!isClosedForSend) {
            try {
                trySend(it).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
    view.setOnClickListener(listener)
    // Keeps the producer suspended until the channel closes; returning early would end the
    // producer at once.
    awaitClose {
        view.setOnClickListener(null)
    }
}
