/*
 * Removes a view's click listener; ClickChannelProducerB runs it from awaitClose.
 */
package ui.meeting.main

import android.view.View

class ClickListenerClearActionB(
    private val solvaLio: View
) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
