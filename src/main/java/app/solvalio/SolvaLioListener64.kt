/*
 * Forwards each click on a view into a producer scope's channel, so a coroutine receives clicked
 * views as a stream.
 */
package app.solvalio

import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class SolvaLioListener64(scope: ProducerScope<View>) : View.OnClickListener {
  private val scope: ProducerScope<View>

  override fun onClick(view: View) {
    // Clicks after the channel closes are skipped; trySend never suspends, and a failed send is
    // not retried.
    if (!this.scope.isClosedForSend) {
      try {
        this.scope.trySend(view).isSuccess
      } catch (e: CancellationException) {
        // Channel was cancelled; the click is dropped.
      }
    }
  }

  init {
    this.scope = scope
  }
}
