/*
 * Click listener that sends each clicked view into a producer channel and stops sending once the
 * channel is closed.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

private class SendClickListener3(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!scope.isClosedForSend) {
            try {
                // trySend does not block; if the send fails, the click is dropped.
                scope.trySend(v)
            } catch (_: CancellationException) {
            }
        }
    }
}
