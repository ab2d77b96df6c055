package ui.meeting.main

import android.view.View

/**
 * 对 view 执行点击回调
 */
suspend fun clickActionSuspend(
    onClick: (View) -> Unit, view: View
) = onClick(view)
