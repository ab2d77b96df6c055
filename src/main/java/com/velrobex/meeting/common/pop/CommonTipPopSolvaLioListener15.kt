/*
 * Click listener that forwards each clicked view into a ProducerScope channel and drops clicks
 * once the channel is closed.
 */
package com.velrobex.meeting.common.pop

import android.view.View

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.ProducerScope

class CommonTipPopSolvaLioListener15(
    private val scope: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!scope.isClosedForSend) {
            try {
                // trySend does not suspend, so it can run inside the UI callback.
                scope.trySend(v)
            } catch (_: CancellationException) {
            }
        }
    }
}
