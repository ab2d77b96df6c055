/*
 * Sends clicks on solvaLio into this producer's channel until it closes.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<View>.solvaLioProducer3(solvaLio: View) {
    solvaLio.setOnClickListener(ClickSendListener(this))
    // Keeps the listener active until close, then removes it.
    awaitClose(ClearClickListenerAction(solvaLio))
}
