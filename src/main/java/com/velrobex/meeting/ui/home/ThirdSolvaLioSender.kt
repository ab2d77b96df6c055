/*
 * Sends clicked views into a producer scope's channel with a non-suspending trySend, doing nothing
 * once the channel no longer accepts sends.
 */
package com.velrobex.meeting.ui.home

import android.view.View

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.ProducerScope

class ThirdSolvaLioSender(val scope: ProducerScope<View>) :View.OnClickListener {
    override fun onClick(v: View?) {
        if (!scope.isClosedForSend) {
            try {
                scope.trySend(v!!)
            } catch (e: CancellationException) { }
        }
    }
}
