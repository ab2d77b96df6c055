/*
 * Forwards clicks on the view into this producer until the producer closes, and then removes the
 * click listener.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.settingSolvaLio6(solvaLio: View) {
    solvaLio.setOnClickListener(SettingSolvaLio6Listener(this))
    awaitClose { SettingSolvaLio6Clear(solvaLio).invoke() }
}
