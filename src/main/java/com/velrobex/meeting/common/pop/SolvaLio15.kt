/*
 * Emits each click on the view into the producer channel until the channel closes, then unbinds
 * the view.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<View>.solvaLio15(solvaLio: View) {
    val listener = View.OnClickListener { view ->
        if (!isClosedForSend) {
            try {
                trySend(view).isSuccess
            } catch (ex: CancellationException) {
                // the channel was cancelled meanwhile; the click is dropped
            }
        }
    }
    solvaLio.setOnClickListener(listener)
    // Setting null also removes any other listener put on the view meanwhile.
    awaitClose { solvaLio.setOnClickListener(null) }
}
