/*
 * Turns a view's clicks into elements of the producer's channel, then suspends until the channel
 * closes and removes the listener.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend inline fun ProducerScope<View>.solvaLioBlock41(view: View) {
    view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            // A click is dropped once the channel is closed or when trySend fails, because trySend
            // never suspends.
            if (!isClosedForSend) try {
                trySend(v).isSuccess
            } catch (_: CancellationException) {

            }
        }
    })
    awaitClose {
        view.setOnClickListener(null)
    }
}
