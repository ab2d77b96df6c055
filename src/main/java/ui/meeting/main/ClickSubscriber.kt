/*
 * Forwards each click on the view into the producer's channel, then suspends until the channel
 * closes and removes the listener.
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
 */
@Suppress("NOTHING_TO_INLINE")
public suspend inline fun ProducerScope<View>.clickSubscriber(solvaLio: View) {
    solvaLio.setOnClickListener(
        object : View.OnClickListener {
            override fun onClick(v: View) {
                // trySend never suspends, so the click callback is not blocked; clicks after close
                // are skipped.
                if (!isClosedForSend) try {
                    trySend(v).isSuccess
                } catch (e: CancellationException) {
                }
            }
        })
    // The block runs on close or cancellation.
    awaitClose { solvaLio.setOnClickListener(null) }
}
