/*
 * Pushes each clicked view into a ProducerScope channel; solvaLio27 installs it as the click
 * listener.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class ClickSender27(
    private val scope: ProducerScope<View>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!scope.isClosedForSend) {
            try {
                // trySend never suspends here; a failed send is ignored, so that click is dropped.
                scope.trySend(element = view).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
