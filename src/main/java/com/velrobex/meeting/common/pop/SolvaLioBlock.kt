/*
 * Streams a View's clicks into this producer until it closes, then clears the listener.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.solvaLioBlock(
    solvaLio: View
) {
    solvaLio.setOnClickListener(ChannelClickListener(this))
    // Suspends until close or cancellation, then runs the listener removal.
    awaitClose(ClearClickListenerAction(solvaLio))
}
