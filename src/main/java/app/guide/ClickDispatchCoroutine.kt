/*
 * Runs the stored click callback on the stored view from a suspend call.
 */
package app.guide

import android.view.View

/**
 * 用于将点击事件分发到协程中
 */
private class ClickDispatchCoroutine(
    private val clickView: View, private val onClick: (View) -> Unit,
) {
    suspend fun dispatch() {
        onClick.invoke(clickView)
    }
}
