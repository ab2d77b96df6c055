/*
 * Feeds a view's clicks into a producer channel through ClickChannelSenderAlt while the channel
 * stays open.
 */
package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ClickChannelProducerAlt(
    private val solvaLio: View
) : suspend (ProducerScope<View>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<View>) {
        solvaLio.setOnClickListener(ClickChannelSenderAlt(scope))
        val clearAction = ClickListenerClearActionAlt(solvaLio)
        // Suspends until the channel closes, then removes the click listener from the view.
        scope.awaitClose(clearAction)
    }
}
