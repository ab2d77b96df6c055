package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends each click of the view into the channel; the listener is removed once the channel closes.
suspend fun ProducerScope<View>.solvaLioProducerB(solvaLio: View) {
    solvaLio.setOnClickListener(ChannelClickListener(this))
    // Keeps the producer alive until the channel closes or collection is cancelled.
    awaitClose(ClearClickListener(solvaLio))
}
