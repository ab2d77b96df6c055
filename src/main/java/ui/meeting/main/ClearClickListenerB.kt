/*
 * Clears the view's click listener when invoked, after its channel closes.
 */
package ui.meeting.main

import android.view.View

class ClearClickListenerB(
    private val solvaLio: View
) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
