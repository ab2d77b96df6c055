/*
 * Runs a plain click callback synchronously from coroutine code, passing the view through.
 */
package ui.meeting.main

import android.view.View

/**
 * 挂起函数版本的点击处理：调用点击回调。
 */
suspend fun SuspendClickDispatcher(
    onClick: (View) -> Unit,
    view: View
) {
    onClick(view)
}
