package app.solvalio

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Sets a [ClickEventSenderA] on [view] that sends its clicks to this scope, then suspends until
 * the channel is closed and removes the listener again.
 */
suspend fun ProducerScope<View>.ClickEventProducer(
    view: View,
) {

    // Replaces any listener already on the view; closing later clears it to null rather than
    // restoring the old one.
    view.setOnClickListener(ClickEventSenderA(this))
    awaitClose(ClickEventUnregisterAction(view))
}
