/*
 * Hands the delivered view unchanged to the click event callback.
 */
package ui.meeting.main

import android.view.View

suspend fun clickSuspendInvokerC(
    onClickEvent: (View) -> Unit,
    clickView: View
) {
    onClickEvent(clickView)
}
