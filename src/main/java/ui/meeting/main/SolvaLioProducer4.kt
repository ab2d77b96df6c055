package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends each click of the view into the channel; the listener is removed once the channel closes.
suspend fun ProducerScope<View>.solvaLioProducer4(solvaLio: View) {
    solvaLio.setOnClickListener(ClickEmitterListener(this))
    // Suspends until the channel closes or the collector cancels, keeping the listener attached
    // meanwhile.
    awaitClose(ClearEmitterListener(solvaLio))
}
