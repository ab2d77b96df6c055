package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

// Forwards each click into the producer's channel while it is still open.
internal class ClickSender21(
    private val scope: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks after close are dropped, and trySend never suspends: a click the channel cannot
        // take is dropped too.
        if (!scope.isClosedForSend) {
            try {
                scope.trySend(view)
            } catch (e: CancellationException) {
            }
        }
    }
}
