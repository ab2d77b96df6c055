/*
 * Holds a view and a callback, and dispatch passes the view to it.
 */
package app.guide

import android.view.View

private class ClickDispatchCoroutine3(
    private val clickView: View, private val onClick: (View) -> Unit,
) {
    suspend fun dispatch() {
        onClick.invoke(clickView)
    }
}
