/*
 * Turns clicks on the held view into channel sends. collect installs a sending listener, then
 * suspends until the channel closes and SolvaLioUnbinder removes the listener.
 */
package app.guide

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 自身持有View的点击Callback代理，将结果通过Channel传递出去
 */
private class SolvaLioCollector(private val solvaLio: View) {
    suspend fun ProducerScope<View>.collect() {
        solvaLio.setOnClickListener(SolvaLioSendListener(this))
        awaitClose(SolvaLioUnbinder(solvaLio))
    }
}
