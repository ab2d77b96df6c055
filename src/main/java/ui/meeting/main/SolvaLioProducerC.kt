package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends each click of the view into the channel; the listener is removed once the channel closes.
suspend fun ProducerScope<View>.solvaLioProducerC(solvaLio: View) {
    solvaLio.setOnClickListener(ChannelClickListenerB(this))
    // Suspends until the channel closes or the collector cancels; then the listener is cleared.
    awaitClose(ClearClickListenerB(solvaLio))
}
