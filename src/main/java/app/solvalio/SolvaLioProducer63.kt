package app.solvalio

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SolvaLioProducer63(private val this_solvaLio: View) :
    suspend (ProducerScope<View>) -> Unit {

  // Sends every click into the scope until it closes, then detaches the listener.
  override suspend fun invoke(scope: ProducerScope<View>) {
    // Replaces any listener already set on the view.
    this_solvaLio.setOnClickListener(SolvaLioListener63(scope))
    // Detach clears whatever listener is set then, even one installed later.
    scope.awaitClose(SolvaLioDetach63(this_solvaLio))
  }
}
