/*
 * Bridges a view's clicks into this producer's channel while it stays open.
 */
package app.solvalio

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.ClickEventFlowProducerB(
    view: View,
) {
    view.setOnClickListener(ClickEventSenderB(this))
    // Suspends until the channel closes, then clears the listener.
    awaitClose(ClickEventUnregisterActionB(view))
}
