/*
 * Feeds a view's clicks into a producer channel through ClickChannelSenderB while the channel
 * stays open.
 */
package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ClickChannelProducerB(
    private val solvaLio: View
) : suspend (ProducerScope<View>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<View>) {
        solvaLio.setOnClickListener(ClickChannelSenderB(scope))
        val clearAction = ClickListenerClearActionB(solvaLio)
        // Suspends until the channel closes, then removes the click listener from the view.
        scope.awaitClose(clearAction)
    }
}
