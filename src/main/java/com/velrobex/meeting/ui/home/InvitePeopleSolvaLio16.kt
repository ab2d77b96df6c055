/*
 * Runs inside a producer coroutine and stays suspended until the channel closes or is cancelled.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 为视图注册点击监听并把点击发送到通道，通道关闭时移除监听。
 */
suspend fun ProducerScope<View>.sendClicks16(view: View) {
    val listener = InvitePeopleFlowClickListener16(this)
    val unregister = InvitePeopleFlowUnregister16(view)
    view.setOnClickListener(listener)
    // Must come last: without it the producer block would end right after registering.
    awaitClose(unregister)
}
