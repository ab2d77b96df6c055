/*
 * Click listener that offers each clicked view to a producer channel without suspending the
 * calling thread.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class SendClickListener(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(p0: View) {
        if (!scope.isClosedForSend)
            try {
                // trySend never suspends; if the channel is full or closed, the click is dropped
                // and the result is ignored.
                scope.trySend(p0).isSuccess
            } catch (ex: CancellationException) {
            }
    }

}
