/*
 * Forwards each click on a view into a producer channel as the clicked view; used as the view's
 * click listener while the producer's scope is open.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import android.view.View.OnClickListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class ClickForwarder41(
    private val scope: ProducerScope<View>
): OnClickListener {
    override fun onClick(v: View) {
        if (!scope.isClosedForSend) {
            try {
                // trySend never suspends, so on a full buffer the click is dropped instead of
                // blocking the UI thread.
                scope.trySend(v).isSuccess
            } catch (ce: CancellationException) {
                // channel already cancelled; the click is dropped
            }
        }
    }
}
