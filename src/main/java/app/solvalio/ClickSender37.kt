/*
 * Click listener that offers each clicked view to a producer scope's channel.
 */
package app.solvalio

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

class ClickSender37(private val scope: ProducerScope<View>) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        if (!scope.isClosedForSend) {
            // trySend never blocks the click; if the channel can't accept it, the click is
            // dropped.
            try { scope.trySend(view) } catch (_: java.util.concurrent.CancellationException) {}
        }    }
}
