package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends clicks into the channel until it closes, then removes the listener
suspend inline fun ProducerScope<View>.solvaLio27(solvaLio: View) {
    solvaLio.setOnClickListener(ClickSender27(scope = this))

    // Must stay last, because it suspends here; without it the producer finishes straight away.
    awaitClose(block = ClearClickListener27(solvaLio = solvaLio))
}
