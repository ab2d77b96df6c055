package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Replaces any earlier listener on clickView and suspends until the collector cancels.
 */
suspend fun ProducerScope<View>.emitClicks(clickView: View) {
    clickView.setOnClickListener(ChannelClickListener(this))
    awaitClose(ClearClickListenerOnClose(clickView))
}
