package ui.meeting.main

import android.view.View

// Runs the click handler for the captured view, whatever view the flow delivered.
suspend fun clickSuspendInvoker(
    onClick: (View) -> Unit, clickView: View
) {
    // Calls the handler at once on the caller's thread; nothing here suspends.
    onClick(clickView)
}
