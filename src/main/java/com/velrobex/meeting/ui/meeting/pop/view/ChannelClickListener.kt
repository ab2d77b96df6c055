/*
 * Turns each click into the clicked view sent down a producer channel, and ignores clicks once
 * that channel is closed.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class ChannelClickListener(
    private val scope: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!scope.isClosedForSend) {
            // A click racing with the channel being cancelled is dropped
            try {
                // trySend never suspends, so a full or closed channel just gives a failed result
                // that is thrown away.
                scope.trySend(v).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
