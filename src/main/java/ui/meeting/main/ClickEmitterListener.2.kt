package ui.meeting.main

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class ClickEmitterListener(
    private val emitter: ProducerScope<View>
) : View.OnClickListener {
    override fun onClick(clickView: View) {
        // trySend never suspends, so this runs on the UI thread; a full or closed channel drops
        // the click.
        if (!emitter.isClosedForSend) try {
            emitter.trySend(clickView).isSuccess
        } catch (e: CancellationException) {
        }
    }
}
