/*
 * Pushes each clicked view into a producer channel from the UI callback; once the channel is
 * closed, clicks are dropped.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class InvitePeopleFlowClickListener13(
    private val channelScope: ProducerScope<View>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!channelScope.isClosedForSend) {
            try {
                // trySend returns at once instead of suspending, since onClick is not a coroutine.
                channelScope.trySend(v).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
