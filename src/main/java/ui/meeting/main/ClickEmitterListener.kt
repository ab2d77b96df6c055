package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

/**
 * 点击时把 view 发送到 scope 的 channel
 * @see solvaLioWatcher
 * @see ClearEmitterListener
 */
class ClickEmitterListener(private val scope: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(v: View) {
        scope.run {
            // Skips sends after close; trySend drops a click rather than block the UI thread.
            if (!isClosedForSend) try {
                trySend(v).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
}
