/*
 * Sends each clicked view into a producer channel through an OnClickListener, ignoring clicks once
 * the channel is closed.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class SolvaLio20Listener(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!scope.isClosedForSend) {
            try {
                // A failed non-suspending send drops the click.
                scope.trySend(view).isSuccess
            } catch (ex: CancellationException) {
                // the channel was cancelled meanwhile; the click is dropped
            }
        }
    }
}
