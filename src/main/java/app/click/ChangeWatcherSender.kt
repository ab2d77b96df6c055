package app.click

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope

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
