/*
 * Runs a plain click callback synchronously from coroutine code, passing the view through.
 */
package ui.meeting.main

import android.view.View

suspend fun SuspendOnClickLambda(
    onClick: (View) -> Unit,
    view: View
) {
    onClick(view)
}
