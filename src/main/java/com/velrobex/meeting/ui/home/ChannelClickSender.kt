/*
 * Forwards each click on a view into a producer channel as the clicked View, dropping it without
 * blocking when the channel cannot accept it.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class ChannelClickSender(private val channel: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!channel.isClosedForSend) {
            try {
                // trySend never suspends, so a full or closed channel yields a failed result that
                // is ignored.
                channel.trySend(v).isSuccess
            } catch (cancellation: CancellationException) {
                // The click is dropped once the producer is cancelled
            }
        }
    }
}
