package ui.meeting.main

import android.view.View

/**
 * 点击监听器包装：将 lambda 转换为 OnClickListener。
 *
 * @param action 点击回调（接收 View 参数）
 */
class ClickListenerWrapper(
    private val action: (View) -> Unit
) : View.OnClickListener {
    /**
     * Exceptions thrown by action propagate out of the view's click dispatch.
     */
    override fun onClick(view: View) {
        // 委托给 lambda，传递 View 参数
        action(view)
    }
}
