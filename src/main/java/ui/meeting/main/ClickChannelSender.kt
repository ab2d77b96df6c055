package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

/**
 * 点击事件通道发送器：将点击事件转换为 Flow 发射。
 *
 * 使用 ProducerScope（Flow 的发送端）向 Channel 发送点击事件。
 * 主要特点：
 * 1. 通过 isClosedForSend 检查通道是否已关闭
 * 2. 使用 trySend 避免阻塞（适合非挂起环境）
 * 3. 捕获 CancellationException（通道取消时抛出）
 *
 * @param channel Flow 的 ProducerScope（用于发送数据）
 */
class ClickChannelSender(
    private val channel: ProducerScope<View>
) : View.OnClickListener {

    /**
     * Called on the UI thread for each click, where no suspension is possible, so only the
     * non-suspending trySend can be used.
     */
    override fun onClick(view: View) {
        // 检查通道是否仍可发送（未关闭、未取消）
        if (!channel.isClosedForSend) {
            // The channel may close between the check and the send; trySend then returns a failure
            // instead of throwing, and the click is dropped.
            try {
                // 尝试发送（非阻塞，失败时自动丢弃）
                channel.trySend(view).isSuccess
            } catch (e: CancellationException) {
                // 通道已取消（如 Flow 收集被取消），忽略此异常; the click is dropped
            }
        }
    }
}
