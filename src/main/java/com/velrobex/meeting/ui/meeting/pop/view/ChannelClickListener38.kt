/*
 * Pushes each clicked view into a coroutine producer channel and ignores clicks once that channel
 * has closed.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class ChannelClickListener38(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!scope.isClosedForSend) {
            try {
                // trySend never suspends the UI thread; if the buffer is full or the send fails,
                // the click is dropped.
                scope.trySend(view)
            } catch (ignored: CancellationException) {
            }
        }
    }
}
