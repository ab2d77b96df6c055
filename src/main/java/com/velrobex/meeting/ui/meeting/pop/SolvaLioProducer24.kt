/*
 * Turns a view's clicks into channel sends, and stays suspended in awaitClose until the channel
 * closes.
 */
package com.velrobex.meeting.ui.meeting.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.CancellationException

// 点击时把View发送到通道，关闭时移除监听
private suspend fun ProducerScope<View>.solvaLioProducer24(view: View) {
    // trySend never blocks the click handler, so a send that fails, for example on a full buffer,
    // drops that click.
    view.setOnClickListener { if (!isClosedForSend) try {
        trySend(it).isSuccess
    } catch (_: CancellationException) {} }
    awaitClose { view.setOnClickListener(null) }
}
