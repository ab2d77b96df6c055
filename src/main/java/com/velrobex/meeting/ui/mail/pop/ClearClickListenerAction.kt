package com.velrobex.meeting.ui.mail.pop

import android.view.View

/**
 * Given to awaitClose; clearing the listener stops the view from reaching the finished scope.
 *
 * callbackFlow 关闭时调用的回调。
 * 通过 setOnClickListener(null) 移除之前注册的点击事件监听器，完成清理。
 */
internal class ClearClickListenerAction(private val solvaLio: View) : () -> Unit {
    override fun invoke() {
        // Null removes whatever listener is current, not only the one this flow set.
        solvaLio.setOnClickListener(null)
    }
}
