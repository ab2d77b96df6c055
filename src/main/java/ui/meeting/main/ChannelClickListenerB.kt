/*
 * Pushes each click on a view into a producer channel.
 */
package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class ChannelClickListenerB(
    private val channel: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(clickView: View) {
        if (!channel.isClosedForSend) try {
            // trySend does not wait, so a click is lost if the channel cannot accept it.
            channel.trySend(clickView).isSuccess
        } catch (e: CancellationException) {
        }
    }
}
