/*
 * Pushes each clicked view into a coroutine producer channel without suspending, so clicks are
 * dropped rather than queued once the channel is closed or cannot accept them.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class ChannelClickListener(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(view: View) {
        if (scope.isClosedForSend)
            return
        try {
            scope.trySend(view)
        } catch (e: CancellationException) {
            return
        }
    }

}
