package app.solvalio

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Sets a [ClickEventSenderA] on [view] that sends its clicks to this scope, then suspends until
 * the channel is closed and removes the listener again.
 */
suspend fun ProducerScope<View>.ClickEventFlowProducer(
    view: View,
) {
    // Replaces any existing click listener on the view with one feeding this scope.
    view.setOnClickListener(ClickEventSenderA(this))
    // Suspends until the channel closes or the scope is cancelled, then clears the listener.
    awaitClose(ClickEventUnregisterAction(view))
}
