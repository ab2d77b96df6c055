/*
 * Sends each click on the view into this producer and suspends until the producer closes, then
 * removes the click listener.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.settingSolvaLio24(solvaLio: View) {
    solvaLio.setOnClickListener(SettingSolvaLio24Listener(this))
    awaitClose { SettingSolvaLio24Clear(solvaLio).invoke() }
}
