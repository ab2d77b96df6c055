package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 将 View 点击事件转换为 Flow<View>。
 *
 * 通过 ProducerScope：
 * - 当 Flow 被收集时，设置 OnClickListener
 * - 当 Flow 取消或被关闭时，清除 OnClickListener
 */
suspend fun SolvaLioEmitter(
    solvaLio: View,
    scope: ProducerScope<View>
) {
    // 设置点击监听，消息通过 scope 发射
    solvaLio.setOnClickListener(ClickChannelSender(scope))

    // awaitClose 挂起协程，直到 Flow 被取消或关闭
    // 关闭时执行清理操作：移除点击监听
    scope.awaitClose(ClearClickListenerTask(solvaLio))
}
