/*
 * Turns a view's clicks into values sent on a producer's channel, for use in a callbackFlow-style
 * builder.
 */
package com.velrobex.meeting.ui.home

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 点击时把被点击的View发送出去，关闭时移除点击监听
 */
suspend fun ProducerScope<View?>.sendClicks(view: View) {
    view.setOnClickListener(ThirdSolvaLioSender(this))
    // awaitClose keeps the producer suspended, and so the listener active, until the channel is
    // closed or cancelled.
    awaitClose { view.setOnClickListener(null) }
}
