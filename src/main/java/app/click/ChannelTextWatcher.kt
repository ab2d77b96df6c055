package app.click

import android.text.Editable
import android.text.TextWatcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope

class ChannelTextWatcher(private val scope: ProducerScope<Editable?>) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // cannot send to the channel if it is closed
        if (!scope.isClosedForSend) {
            try {
                // trySend does not suspend the UI thread; if the buffer is full or the channel
                // closes meanwhile, this value is dropped.
                scope.trySend(s).isSuccess
            } catch (e: CancellationException) {
                // ignored: the channel is already cancelled
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
