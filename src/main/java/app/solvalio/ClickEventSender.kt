package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

/** Click listener that sends each clicked view to the given producer scope. */

class ClickEventSenderA(
        scope: ProducerScope<View>
) : View.OnClickListener {

    private val channel = scope

    override fun onClick(view: View) {
        // Only send while the channel still accepts elements.
        if (!channel.isClosedForSend) {
            try {
                // trySend never suspends, so it can run on the main thread; a click the channel
                // cannot take at once is dropped.
                channel.trySend(view).isSuccess
            } catch (e: CancellationException) {
                // The channel was cancelled after the check; the click is dropped.
            }
        }
    }
}
