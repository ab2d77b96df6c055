/*
 * Feeds a view's clicks into the producer channel: it installs a listener, suspends in awaitClose
 * until the channel closes, then clears the listener.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<View>.solvaLio12(solvaLio: View) {
    val listener = View.OnClickListener { view ->
        if (!isClosedForSend) {
            try {
                // trySend never suspends, so a full or closed channel drops the click.
                trySend(view).isSuccess
            } catch (ex: CancellationException) {
                // the channel was cancelled meanwhile; the click is dropped
            }
        }
    }
    solvaLio.setOnClickListener(listener)
    awaitClose { solvaLio.setOnClickListener(null) }
}
