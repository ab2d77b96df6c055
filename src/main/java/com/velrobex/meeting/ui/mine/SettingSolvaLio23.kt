/*
 * Sets a SettingClickSendListener23 bound to this producer on the view, suspends until the
 * producer closes, and then runs SettingClickClearTask23 for the view.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.settingSolvaLio23(solvaLio: View) {
    solvaLio.setOnClickListener(SettingClickSendListener23(this))
    awaitClose { SettingClickClearTask23(solvaLio).invoke() }
}
