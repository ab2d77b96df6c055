/*
 * A click listener that hands each clicked view to a producer channel through trySend, which never
 * suspends.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

internal class SettingSolvaLio6Listener(
    private val scope: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // When the channel is already closed for sending, a click is skipped.
        if (!scope.isClosedForSend) {
            // A click racing with the flow's cancellation is dropped
            try {
                // A failed send is not reported, so a click the channel refuses is simply lost.
                scope.trySend(v).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
