/*
 * collect routes the view's clicks into the producer channel and suspends until close, when
 * SolvaLioUnbinder2 clears the listener.
 */
package app.guide

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private class SolvaLioCollector2(private val solvaLio: View) {
    suspend fun ProducerScope<View>.collect() {
        solvaLio.setOnClickListener(SolvaLioSendListener2(this))
        awaitClose(SolvaLioUnbinder2(solvaLio))
    }
}
