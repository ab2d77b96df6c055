package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 事件处理流producer定义
 */
suspend fun ProducerScope<View>.solvaLioProducer(solvaLio: View) {
    solvaLio.setOnClickListener(ClickSendListener(this))
    // Suspends until the flow is closed, then detaches the click listener from the view.
    awaitClose (ClearClickListenerAction(solvaLio))
}
