/*
 * Turns a view's clicks into elements of the producer's channel, then suspends until the channel
 * closes and removes the listener.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend inline fun ProducerScope<View>.solvaLioBlock4(view: View) {
    view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            // The labeled receiver makes isClosedForSend and trySend refer to the producer scope,
            // and because run is inline, return exits onClick.
            this@solvaLioBlock4.run {
                if (isClosedForSend) return
                try {
                    this.trySend(v).isSuccess
                } catch (e: CancellationException) {

                }
            }
        }
    })
    awaitClose {
        view.setOnClickListener(null)
    }
}
