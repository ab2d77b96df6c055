package ui.meeting.main

import android.view.View

class ClearEmitterListener(
    private val solvaLio: View
) : () -> Unit {
    /**
     * Setting null detaches the listener, so the view stops feeding the closed channel.
     */
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
