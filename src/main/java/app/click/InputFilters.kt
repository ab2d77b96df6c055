package app.click

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops the typed or pasted characters that [drop] matches. Returning null keeps the input as it
 * is, which InputFilter reads as "accept unchanged".
 */
open class CharDropFilter(private val drop: (Char) -> Boolean) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            if (!drop(source[i])) kept.append(source[i])
        }
        return if (kept.length == end - start) null else kept
    }
}

/** Keeps line breaks, tabs and other control characters out of the field. */
object ControlCharFilter : CharDropFilter(Character::isISOControl)

/** Letters, digits and spaces only: punctuation and symbols are dropped. */
object SymbolFilter : CharDropFilter({ !it.isLetterOrDigit() && it != ' ' })

/** No whitespace at all, so a length limit counts visible characters only. */
object WhitespaceFilter : CharDropFilter(Char::isWhitespace)
