/*
 * Sends clicks on solvaLio into this producer's channel while it stays open.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<View>.solvaLioProducer2(solvaLio: View) {
    // Replaces any click listener the view already had.
    solvaLio.setOnClickListener(ClickSendListener(this))
    awaitClose(ClearClickListenerAction(solvaLio))
}
