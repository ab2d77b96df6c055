/*
 * Forwards clicks to a ProducerScope, skipping the send once the channel is closed for sending.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

 class SendClickListenerAlt(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(p0: View) {
        if (!scope.isClosedForSend)
            try {
                // A failed non-suspending offer, such as on a full buffer, loses that click
                // silently, since isSuccess is not checked.
                scope.trySend(p0).isSuccess
            } catch (ex: CancellationException) {
            }
    }

}
