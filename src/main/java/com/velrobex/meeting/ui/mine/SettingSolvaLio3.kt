/*
 * Emits every click on the view into this producer until the producer closes, and then clears the
 * view's click listener.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.settingSolvaLio3(solvaLio: View) {
    solvaLio.setOnClickListener(SettingSolvaLio3Listener(this))
    awaitClose { SettingSolvaLio3Clear(solvaLio).invoke() }
}
