package app.click

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The callbackFlow block behind textChangesFlow: sends each new text while collected, and removes
 * its watcher when the collector stops.
 */
fun TextChangeFlow(editText: EditText): suspend ProducerScope<CharSequence>.() -> Unit = {
    val watcher = ChangeWatcherSender(this)
    editText.addTextChangedListener(watcher)
    awaitClose(RemoveChangeWatcherAction(editText, watcher))
}

/** Sends the text on every change (onTextChanged), unlike ChannelTextWatcher's afterTextChanged. */
class ChangeWatcherSender(private val scope: ProducerScope<CharSequence>) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // trySend never blocks the UI thread; a closed channel just drops the value.
        if (s != null && !scope.isClosedForSend) scope.trySend(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

/** awaitClose's block: takes the watcher off the view so it does not outlive collection. */
class RemoveChangeWatcherAction(
    private val view: EditText,
    private val watcher: TextWatcher
) : () -> Unit {
    override fun invoke() {
        view.removeTextChangedListener(watcher)
    }
}

/** onEach handler for the debounced text flows: hands the settled text on as a String. */
fun DebouncedTextObserver(onChange: (String) -> Unit): suspend (CharSequence?) -> Unit = {
    // A null Editable becomes the string "null", as in observeText.
    onChange(it.toString())
}
