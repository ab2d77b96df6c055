/*
 * Feeds each click into a producer channel as the clicked View, dropping clicks once the channel
 * stops accepting them.
 */
package com.velrobex.meeting.common.pop

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

//使用ProducerScope<View>接受onClick事件
internal class ChannelClickListener(private val scope: ProducerScope<View>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (!scope.isClosedForSend) {
            //通道已取消时忽略本次发送
            try {
                // trySend never suspends the click callback, so a full or closed channel just
                // drops this click.
                @Suppress("EXPERIMENTAL_API_USAGE")
                scope.trySend(v).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
