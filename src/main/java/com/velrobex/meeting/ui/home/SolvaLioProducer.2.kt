package com.velrobex.meeting.ui.home

import android.view.View

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SolvaLioProducer(val view: View) {
    suspend operator fun invoke(scope: ProducerScope<View>) {
        view.setOnClickListener(SolvaLioSender(scope))
        // Keeps the listener until the channel closes, then detaches it.
        scope.awaitClose(SolvaLioUnbinder(view))
    }
}
