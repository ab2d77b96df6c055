package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class ClickChannelSender(
    private val scope: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!scope.isClosedForSend) {
            try {
                // trySend never suspends, so on a full or closed channel the click is dropped.
                scope.trySend(v).isSuccess
            } catch (ex: CancellationException) {
                // the channel was cancelled; the click is dropped
            }
        }
    }
}
