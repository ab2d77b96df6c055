/*
 * Binds a view's clicks to a producer scope and suspends until the scope closes, either as an
 * extension built on ChannelClickSender and ClearClickListenerAction or as a class built on
 * SolvaLioSender and SolvaLioUnbinder.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<View>.solvaLioProducer(view: View) {
    view.setOnClickListener(ChannelClickSender(this))
    awaitClose(ClearClickListenerAction(view))
}

class SolvaLioProducer(val view: View) {
    suspend operator fun invoke(scope: ProducerScope<View>) {
        view.setOnClickListener(SolvaLioSender(scope))
        scope.awaitClose(SolvaLioUnbinder(view))
    }
}
