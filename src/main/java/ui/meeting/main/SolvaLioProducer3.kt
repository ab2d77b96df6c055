/*
 * Sends each clicked view into the producer's channel, keeping the producer suspended until the
 * channel closes.
 */
package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.CancellationException

/**
 * 将 view 的点击发送到 channel，channel 关闭时移除监听
 */
suspend inline fun ProducerScope<View>.solvaLioProducer3(solvaLio: View) {
    val scope = this
    val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The check skips sends once the channel is closed.
            scope.run {
                if (!isClosedForSend) try {
                    // trySend does not suspend inside the click callback.
                    trySend(v).isSuccess
                } catch (e: CancellationException) {
                }
            }
        }
    }
    solvaLio.setOnClickListener(clickListener)

    // Runs on close or cancellation and detaches the listener so the view stops sending.
    awaitClose { solvaLio.setOnClickListener(null) }
}
