/*
 * Forwards each click on a view into a producer channel, so clicks can be collected as a stream.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class SecondaryClickSendListener internal constructor(
    private val channel: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Once the channel is closed for sending, clicks are dropped silently.
        if (channel.isClosedForSend) return
        try {
            // trySend never suspends the UI thread; a click that cannot be buffered is lost.
            channel.trySend(view)
        } catch (e: CancellationException) {
            // ignored
        }
    }
}
