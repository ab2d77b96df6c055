/*
 * Feeds a view's clicks into a producer channel while that channel stays open.
 */
package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ClickChannelProducer(
    private val solvaLio: View
) : suspend (ProducerScope<View>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<View>) {
        solvaLio.setOnClickListener(ClickChannelSender(scope))
        val clearAction = ClickListenerClearAction(solvaLio)
        // Suspends until the channel closes, then removes the click listener from the view.
        scope.awaitClose(clearAction)
    }
}
