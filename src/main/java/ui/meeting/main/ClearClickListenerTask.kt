/*
 * Callable that detaches the view's click listener; SolvaLioEmitter runs it from awaitClose.
 */
package ui.meeting.main

import android.view.View

class ClearClickListenerTask(
    private val solvaLio: View
) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
