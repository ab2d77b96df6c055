/*
 * A click listener that pushes each clicked view into a producer channel with a non-suspending
 * send.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

internal class SettingSolvaLio3Listener(
    private val scope: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Once the producer is closed for sending, clicks are ignored.
        if (!scope.isClosedForSend) {
            // A click racing with the flow's cancellation is dropped
            try {
                // The outcome of trySend is ignored, so if the channel cannot accept a click, that
                // click is dropped.
                scope.trySend(v).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
