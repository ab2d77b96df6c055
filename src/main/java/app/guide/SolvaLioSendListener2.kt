/*
 * A non-suspending click listener that tries to send the view into the channel. It ignores closed
 * channels, failed sends and CancellationException.
 */
package app.guide

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

internal class SolvaLioSendListener2(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!scope.isClosedForSend) {
            try {
                scope.trySend(v).isSuccess
            } catch (_: CancellationException) {
            }
        }
    }
}
