/*
 * Pushes clicked views into a producer channel from the UI callback, checking isClosedForSend
 * before each offer.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class SendClickListenerAltTwo(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(p0: View) {
        if (!scope.isClosedForSend)
            try {
                // trySend returns a result instead of suspending, so a rejected click is discarded
                // here.
                scope.trySend(p0).isSuccess
            } catch (ex: CancellationException) {
            }
    }

}
