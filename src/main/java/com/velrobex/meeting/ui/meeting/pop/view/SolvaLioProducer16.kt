/*
 * Turns clicks on solvaLio into a channel stream: produce installs SolvaLioSender16, then suspends
 * in awaitClose until the channel closes, when SolvaLioCleaner16 removes the listener.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 点击时把 View 发送到 channel，channel 关闭时清除点击监听。
 */
class SolvaLioProducer16(private val solvaLio: View) {
    suspend fun produce(scope: ProducerScope<View>) {
        solvaLio.setOnClickListener(SolvaLioSender16(scope))
        scope.awaitClose(SolvaLioCleaner16(solvaLio))
    }
}
