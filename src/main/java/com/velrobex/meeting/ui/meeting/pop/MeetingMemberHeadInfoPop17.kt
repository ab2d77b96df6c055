/*
 * Exposes a view's clicks as a cold Flow of that view. Collecting it installs a new click
 * listener, and cancelling it leaves the view with no click listener.
 */
package com.velrobex.meeting.ui.meeting.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * 定义扩展函数，将视图的点击事件转换为协程流
 */
@OptIn(ExperimentalCoroutinesApi::class)
private fun View.solvaLio() = callbackFlow<View> {
    /**
     * 创建点击监听器，通道已关闭时不再发送
     */
    val clickListener = View.OnClickListener { v ->
        if (!isClosedForSend) {
            try {
                // trySend is used because a click callback cannot suspend. Clicks that arrive
                // while the buffer is full are lost.
                trySend(v).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
    /**
     * 设置点击监听器
     */
    setOnClickListener(clickListener)
    /**
     * 在流关闭时移除监听器，避免内存泄漏
     */
    awaitClose { setOnClickListener(null) }
}
