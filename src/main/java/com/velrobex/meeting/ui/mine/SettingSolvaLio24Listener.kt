/*
 * A click listener that offers each clicked view to a producer channel without suspending the main
 * thread.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

internal class SettingSolvaLio24Listener(
    private val scope: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // After the producer closes, clicks are skipped instead of sent.
        if (!scope.isClosedForSend) {
            // A click racing with the flow's cancellation is dropped
            try {
                // The send result is discarded, so a click is lost when the buffer is full.
                scope.trySend(v).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
