/*
 * Turns an EditText's text-change callbacks into cold coroutine flows, subscribes them in a
 * lifecycle scope, and adds small helpers to read, test and filter text. Each flow adds its
 * watcher only when it is collected and removes it in awaitClose when collection ends, so a
 * listener lives only as long as its collector. The observe functions start that collection in the
 * given LifecycleCoroutineScope, some with debouncing, and pass each value to onChange as a
 * String. The filter setters replace the whole filters array instead of adding to it.
 */
package app.click

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.ext.CustomInputFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each collector gets its own ChannelTextWatcher. callbackFlow needs the block to suspend in
 * awaitClose, and that same call detaches the watcher once the collector cancels.
 */
fun EditText.doAfterTextChangeFlow(): Flow<Editable?> {
    return callbackFlow<Editable?> {
        val listener = ChannelTextWatcher(this)
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }
}

/**
 * Plain delegation, so it has the same watcher lifetime as doTextChangedFlow.
 */
fun EditText.textChangesFlow(): Flow<CharSequence> {
    return doTextChangedFlow()
}

fun EditText.doTextChangedFlow(): Flow<CharSequence> {
    return callbackFlow<CharSequence> {
        val view = this@doTextChangedFlow
        val textWatcher = ChangeWatcherSender(this)
        view.addTextChangedListener(textWatcher)
        awaitClose(RemoveChangeWatcherAction(view, textWatcher))
    }
}

fun EditText.isEmpty(): Boolean {
    return text.toString().isEmpty()
}

fun TextView.isEmpty(): Boolean {
    return text.toString().isEmpty()
}

/**
 * trim drops leading and trailing characters up to space, so "  " is blank but not empty.
 */
fun EditText.isBlank(): Boolean {
    return text.toString().trim().isEmpty()
}

fun TextView.isBlank(): Boolean {
    return text.toString().trim().isEmpty()
}

fun EditText.setInputFilter(editText: EditText) {
    editText.filters = arrayOf<InputFilter>(ControlCharFilter)
}

fun EditText.setCustomInputFilter() {
    filters = arrayOf(CustomInputFilter())
}

fun EditText.setSecondInputFilter() {
    filters = arrayOf<InputFilter>(SymbolFilter)
}

/**
 * Setting filters drops any earlier filters. With length 5, pasted text longer than five
 * characters is cut to five.
 */
fun EditText.setMaxLength(length: Int) {
    filters = arrayOf<InputFilter>(
        WhitespaceFilter,
        InputFilter.LengthFilter(length)
    )
}

/**
 * debounce emits only after timeoutMillis with no newer change. Typing "a", "ab", "abc" within 500
 * ms delivers only "abc". Cancelling the lifecycle scope ends collection and removes the watcher.
 */
fun EditText.observeDebouncedText(
    lifecycle: LifecycleCoroutineScope,
    timeoutMillis: Long = 500L,
    onChange: (String) -> Unit
) {
    callbackFlow<Editable?> {
        val listener = ChannelTextWatcher(this)
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }
        .debounce(timeoutMillis)
        .onEach(DebouncedTextObserver(onChange))
        .launchIn(lifecycle)
}

fun EditText.observeText(
    lifecycle: LifecycleCoroutineScope,
    onChange: (String) -> Unit
) {
    callbackFlow<Editable?> {
        val listener = ChannelTextWatcher(this)
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }
        .onEach {
            // A null Editable becomes the string "null" here, since toString on a nullable value
            // never throws.
            val value = it.toString()
            onChange.invoke(value)
        }
        .launchIn(lifecycle)
}

fun EditText.observeDebouncedChanges(
    lifecycle: LifecycleCoroutineScope,
    timeoutMillis: Long = 500L,
    onChange: (String) -> Unit
) {
    callbackFlow<Editable?> {
        val listener = ChannelTextWatcher(this)
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }
        .debounce(timeoutMillis)
        .onEach(DebouncedTextObserver(onChange))
        .launchIn(lifecycle)
}


fun EditText.observeChanges(
    lifecycle: LifecycleCoroutineScope,
    onChange: (String) -> Unit
) {
    callbackFlow<Editable?> {
        val listener = ChannelTextWatcher(this)
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }
        .onEach {
            val value = it.toString()
            onChange.invoke(value)
        }
        .launchIn(lifecycle)
}

/**
 * Same debounce path, but fed by doTextChangedFlow instead of ChannelTextWatcher.
 */
fun EditText.observeDebouncedCharSequence(
    lifecycle: LifecycleCoroutineScope,
    timeoutMillis: Long = 500L,
    onChange: (String) -> Unit
) {
    doTextChangedFlow()
        .debounce(timeoutMillis)
        .onEach(DebouncedTextObserver(onChange))
        .launchIn(lifecycle)
}

fun EditText.observeCharSequence(
    lifecycle: LifecycleCoroutineScope,
    onChange: (String) -> Unit
) {
    doTextChangedFlow()
        .onEach {
            val value = it.toString()
            onChange.invoke(value)
        }
        .launchIn(lifecycle)
}

fun EditText.readText(): String {
    return text.toString()
}

fun TextView.readText(): String {
    return text.toString()
}

/**
 * Only the ends are trimmed. Inner spaces stay.
 */
fun EditText.readTrimmedText(): String {
    return text.toString().trim()
}

fun TextView.readTrimmedText(): String {
    return text.toString().trim()
}
