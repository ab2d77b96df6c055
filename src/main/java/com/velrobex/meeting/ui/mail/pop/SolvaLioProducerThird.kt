/*
 * Sets a click listener that feeds the channel, then suspends until the producer closes and clears
 * that listener.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.solvaLioProducerThird(solvaLio: View) {
    solvaLio.setOnClickListener(ClickSendListenerThird(this))
    awaitClose (ClearClickListenerActionThird(solvaLio))
}
