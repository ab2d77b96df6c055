/*
 * Offers each clicked view to a producer channel without suspending, and sends nothing once the
 * channel is closed for sending.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.ProducerScope

internal class SettingClickSendListener20(
    private val channel: ProducerScope<View>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!channel.isClosedForSend) {
            try {
                // A full or closed channel makes trySend return a failure instead of suspending,
                // and that result is dropped.
                channel.trySend(view).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
