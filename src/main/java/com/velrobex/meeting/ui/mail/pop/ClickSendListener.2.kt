package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

/**
 * 用于向 channel 发送click事件view
 * 我们首先检查 channel 是否已经关闭。
 * 然后，我们使用 trySend(view) 向 channel 发送一个值（在这种情况下，是点击的视图）。
 * 最后，我们处理 CancellationException。
 * 当 channel 被取消时，try/catch 块捕获这个异常，以实现优雅的处理方式。
 */
class ClickSendListener(private val channel: ProducerScope<View>): View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks arriving after the flow closes are dropped without any send.
        if (!channel.isClosedForSend) {
            try {
                // trySend never suspends the UI thread; a failed send, such as a full buffer, is
                // ignored.
                channel.trySend(view).isSuccess
            } catch (e: CancellationException) {
                // channel 已取消，忽略本次点击
            }
        }
    }
}
