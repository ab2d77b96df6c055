/*
 * Click listener that pushes each clicked view into a producer channel, skipping clicks once the
 * channel is closed or cancelled.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class ClickSendListenerThird(private val channel: ProducerScope<View>): View.OnClickListener {
    override fun onClick(view: View) {
        if (!channel.isClosedForSend) {
            try {
                // trySend does not suspend, so a full or closed channel drops the click.
                channel.trySend(view).isSuccess
            } catch (e: CancellationException) {
                // channel 已取消，忽略本次点击
            }
        }
    }
}
