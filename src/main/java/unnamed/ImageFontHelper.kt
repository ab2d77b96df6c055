/*
 * Process-wide holder of replaceable functions that turn a name into avatar text and a background
 * colour. Callers may install their own functions through the setters. Otherwise obtainText and
 * obtainBackgroundColorInt install the private defaults on first use and then call the stored
 * function.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import kotlin.math.abs

object ImageFontHelper {
    var imageFontEnabled = true
    var imageFontDrawable: Drawable? = null
    var durationMillis: Long = 250
    /**
     * Stays null until set explicitly or until obtainText first runs.
     */
    private var obtainImageFontText: ((String) -> String)? = null
    @JvmStatic
    fun setObtainImageFontText(obtainImageFontText: (String) -> String) {
        this.obtainImageFontText = obtainImageFontText
    }
    private var obtainImageFontBackgroundColorInt: ((String) -> Int)? = null
    @JvmStatic
    fun setObtainImageFontBackgroundColorInt(obtainImageFontBackgroundColorInt: (String) -> Int) {
        this.obtainImageFontBackgroundColorInt = obtainImageFontBackgroundColorInt
    }

    @JvmStatic
    fun obtainBackgroundColorInt(name: String): Int {
        // Installing the default here means the non-null assertion below cannot fail.
        if (obtainImageFontBackgroundColorInt == null) {
            setObtainImageFontBackgroundColorInt(::defaultObtainImageFontBackgroundColorInt)
        }
        return obtainImageFontBackgroundColorInt!!(name)
    }

    @JvmStatic
    fun obtainText(name: String): String {
        if (obtainImageFontText == null) {
            setObtainImageFontText(::defaultObtainImageFontText)
        }
        return obtainImageFontText!!(name)
    }
    private fun defaultObtainImageFontBackgroundColorInt(value: String): Int {
        var hash = 0
        // Sums the signed bytes of the name's UTF-8 encoding, so "ab" gives 97 + 98 = 195.
        value.toByteArray().forEach {
            hash += it.toInt()
        }
        val colorsArray = intArrayOf(
            Color.parseColor("#2877FF"),
        )
        // abs keeps the index non-negative when non-ASCII bytes make the sum negative; with one
        // colour every name maps to it.
        return colorsArray[abs(hash) % colorsArray.size]
    }

    /**返回最后一个字符*/
    private fun defaultObtainImageFontText(nickname: String): String {
        val length = nickname.length
        // For example, "Alice" gives "e", and empty or one-character names are returned unchanged.
        return if (length > 1) {
            nickname.substring(length - 1, length)
        } else {
            nickname
        }
    }
}
