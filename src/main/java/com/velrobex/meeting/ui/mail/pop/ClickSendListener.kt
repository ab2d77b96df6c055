package com.velrobex.meeting.ui.mail.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

/**
 * 用于向 channel 发送click事件view
 * 我们首先检查 channel 是否已经关闭。
 * 然后，我们使用 trySend(view) 向 channel 发送一个值（在这种情况下，是点击的视图）。
 * 最后，我们处理 CancellationException。
 * 当 channel 被取消时，try/catch 块捕获这个异常，以实现优雅的处理方式。
 */
internal class ClickSendListener(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        // Clicks after close are ignored; trySend never suspends, so a click the channel refuses
        // is dropped.
        if (!scope.isClosedForSend) {
            try {
                // trySend never suspends the UI thread; a failed send, such as a full buffer, is
                // ignored.
                scope.trySend(clickedView).isSuccess
            } catch (_: CancellationException) {
                // channel 已取消，忽略本次点击
            }
        }
    }
}
