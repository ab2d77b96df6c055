/*
 * Click listener that offers each clicked view to a producer channel without suspending, so it can
 * run on the UI thread.
 */
package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class ClickEventSenderC (scope: ProducerScope<View>):View.OnClickListener {
    private val channel = scope

    override fun onClick(view: View) {
        // Clicks arriving after close are dropped here.
        if (!channel.isClosedForSend) {
            try {
                // trySend fails rather than suspends when the channel is full or closed, and the
                // result is ignored.
                channel.trySend(view).isSuccess
            }catch (e:CancellationException){
                //channel was cancelled after the check; the click is dropped
            }
        }
    }
}
