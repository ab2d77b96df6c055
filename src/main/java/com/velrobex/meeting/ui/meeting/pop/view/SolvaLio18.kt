/*
 * Turns clicks on one view into values sent on this producer's channel.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<View>.solvaLio18(
    thisSolvaLio: View
){
    thisSolvaLio.setOnClickListener { v ->
        ClickSender21(this).onClick(v)
    }
    // awaitClose suspends until the channel closes or the producer is cancelled, then clears the
    // listener.
    awaitClose {
        thisSolvaLio.setOnClickListener(null)
    }
}
