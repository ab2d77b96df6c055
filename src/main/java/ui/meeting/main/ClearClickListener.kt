/*
 * Detaches the view's click listener when invoked, as channel-close cleanup.
 */
package ui.meeting.main

import android.view.View

class ClearClickListener(
    private val solvaLio: View
) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
