/*
 * Feeds clicks on solvaLio into a ProducerScope channel and keeps the listener installed until the
 * scope closes.
 */
package com.velrobex.meeting.common.pop

import android.view.View

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CommonTipPopSolvaLio12(
    private val solvaLio: View
) : suspend (ProducerScope<View>) -> Unit {
    override suspend operator fun invoke(scope: ProducerScope<View>) {
        solvaLio.setOnClickListener(CommonTipPopSolvaLioListener12(scope))
        // Suspends until the channel closes or is cancelled, then unregisters the listener.
        scope.awaitClose(CommonTipPopSolvaLioCancel12(solvaLio))
    }
}
