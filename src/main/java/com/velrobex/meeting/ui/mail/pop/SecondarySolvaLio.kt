/*
 * Sets the view's click listener to feed this producer, then suspends until the channel closes and
 * removes the listener.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<View>.secondarySolvaLio(solvaLio: View) {
    solvaLio.setOnClickListener(SecondaryClickSendListener(this))
    // Clicks reach the channel only while awaitClose suspends.
    awaitClose(SecondaryClearClickListener(solvaLio))
}
