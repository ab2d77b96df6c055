package com.velrobex.meeting.ui.mail.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

internal class ClickSendListener(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        // Clicks after close are ignored; trySend never suspends, so a click the channel refuses
        // is dropped.
        if (!scope.isClosedForSend) {
            try {
                scope.trySend(clickedView).isSuccess
            } catch (_: CancellationException) {
            }
        }
    }
}
