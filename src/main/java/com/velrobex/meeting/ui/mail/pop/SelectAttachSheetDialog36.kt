package com.velrobex.meeting.ui.mail.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SelectAttachSheetDialog36(
    private val thisSolvaLio: View
) : suspend (ProducerScope<View>) -> Unit {
    // Sends each click into the channel until it is closed, then removes the listener.
    override suspend fun invoke(scope: ProducerScope<View>): Unit = with(scope) {
        val listener = View.OnClickListener {
            // Clicks after the channel closes are dropped.
            if (!isClosedForSend) {
                try {
                    // trySend never suspends, so the click callback is not blocked; when the send
                    // fails, the click is lost.
                    trySend(it).isSuccess
                } catch (e: CancellationException) {
                }
            }
        }
        // This replaces any listener already set on the view.
        thisSolvaLio.setOnClickListener(listener)
        awaitClose { thisSolvaLio.setOnClickListener(null) }
    }
}
