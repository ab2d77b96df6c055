/*
 * Sends each click on the view into this producer's channel until the channel closes, then removes
 * the listener.
 */
package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend inline fun ProducerScope<View>.SolvaLioProducerAlt(solvaLio: View) {
    solvaLio.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            if (!isClosedForSend) view.let {
                try {
                    // trySend never suspends, so a click that arrives while the buffer is full is
                    // dropped.
                    trySend(view).isSuccess
                } catch (_: CancellationException) {}
            }
        }
    })
    awaitClose {
        solvaLio.setOnClickListener(null)
    }
}
