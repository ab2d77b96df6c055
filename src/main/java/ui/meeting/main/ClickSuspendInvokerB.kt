/*
 * Passes the delivered view straight to the given click handler.
 */
package ui.meeting.main

import android.view.View

suspend fun clickSuspendInvokerB(
    onClick: (View) -> Unit, clickView: View
) {
    onClick(clickView)
}
