/*
 * Wraps a (View) -> Unit callback as a suspend function a coroutine can call; every call passes
 * clickedView, fixed at construction, to onClick.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

/**
 * 收到点击时，用捕获的 View 调用 onClick 回调。
 */
class ClickInvoker11(
    private val onClick: (View) -> Unit,
    private val clickedView: View
) {

    suspend operator fun invoke(view: View) {
        onClick(clickedView)
    }
}
