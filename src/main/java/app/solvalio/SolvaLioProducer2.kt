/*
 * Sets a click listener built from this producer scope on the view, then suspends until the
 * channel closes before running the given close action.
 */
package app.solvalio

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend inline fun ProducerScope<View>.SolvaLioProducer2(solvaLio: View) {
    solvaLio.setOnClickListener(ClickEventSenderC(this))
    awaitClose(ClickEventUnregisterActionC(solvaLio))
}
