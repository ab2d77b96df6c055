/*
 * Forwards each click to the producer channel with trySend, which never suspends, so onClick does
 * not block the UI thread; a click is dropped once the channel is closed or when its buffer is
 * full.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

/**
 * 点击时通过 Channel 发送数据。
 */
class SolvaLioSender13(private val channel: ProducerScope<View>) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!channel.isClosedForSend) {
            try {
                channel.trySend(v)
            } catch (ignored: CancellationException) {
            }
        }
    }
}
