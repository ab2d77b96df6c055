/*
 * Sends clicks on a view into this producer's channel until the channel closes.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 事件处理流producer定义
 */
internal suspend fun ProducerScope<View>.solvaLioProducer(solvaLio: View) {
    solvaLio.setOnClickListener(ClickSendListener(this))
    // Suspends until close, then clears the click listener.
    awaitClose(ClearClickListenerAction(solvaLio))
}
