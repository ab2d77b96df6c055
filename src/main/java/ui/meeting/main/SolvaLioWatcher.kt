/*
 * Sends each clicked view into the producer's channel while it is open, the same way as
 * solvaLioProducer3.
 */
package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.CancellationException

/**
 * 将 view 的点击发送到 channel，channel 关闭时移除监听
 * @see solvaLioProducer3
 * @see ClickEmitterListener
 * @see ClearEmitterListener
 */
suspend inline fun ProducerScope<View>.solvaLioWatcher(solvaLio: View) {
    // The receiver is captured so the listener object can reach the channel.
    val scope = this
    val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            scope.run {
                // Clicks that arrive after close are skipped rather than sent.
                if (!isClosedForSend) try {
                    trySend(v).isSuccess
                } catch (e: CancellationException) {
                }
            }
        }
    }
    solvaLio.setOnClickListener(clickListener)

    // The producer stays suspended here until the channel closes or is cancelled, then the
    // listener is removed.
    awaitClose { solvaLio.setOnClickListener(null) }
}
