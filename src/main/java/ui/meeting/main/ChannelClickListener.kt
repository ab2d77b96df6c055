/*
 * Forwards each view click into a producer channel.
 */
package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class ChannelClickListener(
    private val channel: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(clickView: View) {
        if (!channel.isClosedForSend) try {
            // trySend never suspends, so a click the channel cannot take right now is dropped.
            channel.trySend(clickView).isSuccess
        } catch (e: CancellationException) {
        }
    }
}
