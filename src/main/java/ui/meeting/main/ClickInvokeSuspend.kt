/*
 * Invokes the click callback on the view from a suspending context.
 */
package ui.meeting.main

import android.view.View

/**
 * 对 view 执行点击回调
 */
@Suppress("NOTHING_TO_INLINE")
public suspend inline fun clickInvokeSuspend(
    onClick: (View) -> Unit, view: View
) {
    onClick(view)
}
