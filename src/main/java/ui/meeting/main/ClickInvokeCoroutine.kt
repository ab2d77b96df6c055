package ui.meeting.main

import android.view.View

/**
 * Adapts a plain click callback to a suspend function tied to one view.
 */
internal class ClickInvokeCoroutine(
    private val onClick: (View) -> Unit,
    private val it: View
) : suspend (View) -> Unit {

    // the callback always receives the captured view, not the emitted one
    override suspend fun invoke(view: View) {
        onClick(it)
    }
}
