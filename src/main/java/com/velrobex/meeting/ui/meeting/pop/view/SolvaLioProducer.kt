package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Replaces any earlier listener on the view and suspends until the collector cancels.
 */
private suspend inline fun ProducerScope<View>.solvaLioProducer(solvaLio: View) {
    // 设置点击监听器
    solvaLio.setOnClickListener(ChannelClickListener(this))

    // Suspends until collection stops, then detaches the listener from the view.
    awaitClose(ClearClickListenerLambda(solvaLio))
}
