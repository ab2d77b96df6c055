/*
 * Run by SolvaLioProducer13's awaitClose; detaching the listener stops clicks reaching a closed
 * channel.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

/**
 * Channel 关闭时清除点击监听。
 */
class SolvaLioCleaner13(private val solvaLio: View) : () -> Unit {

    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
