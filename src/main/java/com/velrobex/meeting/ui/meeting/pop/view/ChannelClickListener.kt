package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

internal class ChannelClickListener(
    private val scope: ProducerScope<View>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!scope.isClosedForSend) {
            try {
                // trySend never blocks the UI thread; clicks are dropped once closed or the buffer
                // is full.
                scope.trySend(view).isSuccess
            } catch (e: CancellationException) {
                // 忽略取消异常
            }
        }
    }
}
