/*
 * Maps a fixed table of emoji keys to drawable resources and turns bracketed codes such as
 * [emoji_7] in text into ImageSpans. Building the table also records each key in order, which
 * getEmojiList reads back. applyEmojiSpans scans a range for codes and checks each against the
 * table. For each match it gets a sized drawable from loadDrawable, which keeps drawables in a
 * shared LRU cache keyed by emoji and pixel size. toEmojiSpannable runs that scan over a whole
 * text.
 */
package app.meeting.emoji

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.LruCache

import com.velrobex.meeting.R

import kotlin.jvm.JvmStatic

import androidx.core.content.ContextCompat as ColorCompat

import androidx.annotation.DrawableRes as ResIdRef

object EmojiSpans {

    class EmojiItem(val key: String, val code: String, @ResIdRef val resId: Int)


    /**
     * Filled by createEntry while emojiResIds is built, so it keeps the table's order. It must
     * stay declared above emojiResIds, because object properties initialize top to bottom and this
     * list would not exist yet otherwise.
     */
    private val registeredCodes = mutableListOf<String>()

    private fun createEntry(key: String, resId: Int): Pair<String, Int> {
        registeredCodes.add(key)
        return key to resId
    }

    private val emojiResIds: HashMap<String, Int> = hashMapOf(*listOf(
        createEntry("emoji_1", R.drawable.emoji_1),
        createEntry("emoji_2", R.drawable.emoji_2),
        createEntry("emoji_3", R.drawable.emoji_3),
        createEntry("emoji_4", R.drawable.emoji_4),
        createEntry("emoji_5", R.drawable.emoji_5),
        createEntry("emoji_6", R.drawable.emoji_6),
        createEntry("emoji_7", R.drawable.emoji_7),
        createEntry("emoji_8", R.drawable.emoji_8),
        createEntry("emoji_9", R.drawable.emoji_9),
        createEntry("emoji_10", R.drawable.emoji_10),
        createEntry("emoji_11", R.drawable.emoji_11),
        createEntry("emoji_12", R.drawable.emoji_12),
        createEntry("emoji_13", R.drawable.emoji_13),
        createEntry("emoji_14", R.drawable.emoji_14),
        createEntry("emoji_15", R.drawable.emoji_15),
        createEntry("emoji_16", R.drawable.emoji_16),
        createEntry("emoji_17", R.drawable.emoji_17),
        createEntry("emoji_18", R.drawable.emoji_18),
        createEntry("emoji_19", R.drawable.emoji_19),
        createEntry("emoji_20", R.drawable.emoji_20),
        createEntry("emoji_21", R.drawable.emoji_21),
        createEntry("emoji_22", R.drawable.emoji_22),
        createEntry("emoji_23", R.drawable.emoji_23),
        createEntry("emoji_24", R.drawable.emoji_24),
        createEntry("emoji_25", R.drawable.emoji_25),
        createEntry("emoji_26", R.drawable.emoji_26),
        createEntry("emoji_27", R.drawable.emoji_27),
        createEntry("emoji_28", R.drawable.emoji_28),
        createEntry("emoji_29", R.drawable.emoji_29),
        createEntry("emoji_30", R.drawable.emoji_30),
        createEntry("emoji_31", R.drawable.emoji_31),
        createEntry("emoji_32", R.drawable.emoji_32),
        createEntry("emoji_33", R.drawable.emoji_33),
        createEntry("emoji_34", R.drawable.emoji_34),
        createEntry("emoji_35", R.drawable.emoji_35),
        createEntry("emoji_36", R.drawable.emoji_36),
        createEntry("emoji_37", R.drawable.emoji_37),
        createEntry("emoji_38", R.drawable.emoji_38),
        createEntry("emoji_39", R.drawable.emoji_39),
        createEntry("emoji_40", R.drawable.emoji_40),
        createEntry("emoji_41", R.drawable.emoji_41),
        createEntry("emoji_42", R.drawable.emoji_42),
        createEntry("emoji_43", R.drawable.emoji_43),
        createEntry("emoji_44", R.drawable.emoji_44),
        createEntry("emoji_45", R.drawable.emoji_45),
        createEntry("emoji_46", R.drawable.emoji_46),
        createEntry("emoji_47", R.drawable.emoji_47),
        createEntry("emoji_48", R.drawable.emoji_48),
        createEntry("emoji_49", R.drawable.emoji_49),
        createEntry("emoji_50", R.drawable.emoji_50),
    ).toTypedArray())

    /**
     * Returns items in registration order, emoji_1 to emoji_50. The !! holds because every
     * recorded key was put into emojiResIds by the same createEntry call.
     */
    fun getEmojiList(): List<EmojiItem> = registeredCodes.map { key ->
        EmojiItem(key, wrapCode(key), emojiResIds[key]!!)
    }

    private const val openChar: Char = '['

    private const val closeChar: Char = ']'

    private const val scaleFactor: Float = 1.4f

    private fun wrapCode(key: String): String = "$openChar$key$closeChar"

    /**
     * With the default size 1F this gives 1 pixel. A 16f size gives 22, since 22.4 is truncated.
     */
    private fun scaleSize(size: Float): Int = (size * scaleFactor).toInt()

    private const val cacheSize: Int = 50
    /**
     * LruCache counts entries here, so at most 50 drawables are kept, one per key and size pair.
     */
    private val drawableCache = LruCache<String, Drawable>(cacheSize)

    /**
     * The cache key is the emoji key with the size appended: emoji_3 at 22 gives emoji_322, and a
     * null size gives emoji_3null. Bounds are set only on first load, so a cached hit already
     * carries the bounds of its own size. With a null size no bounds are set. The same Drawable
     * instance is reused by every span that asks for that key and size.
     */
    private fun loadDrawable(context: Context, key: String, size: Int? = 0): Drawable? =
        drawableCache.get(key + size) ?: run {
            val resId = emojiResIds[key]!!
            ColorCompat.getDrawable(context, resId)?.apply {
                drawableCache.put(key + size, this)
                size?.let { setBounds(0, 0, it, it) }
            }
        }

    @JvmStatic
    fun toEmojiSpannable(context: Context, text: CharSequence, size: Float? = 1F): Spannable {
        return SpannableString.valueOf(text).apply {
            applyEmojiSpans(context, this, 0, this.length, size)
        }
    }

    // Replaces [key] codes inside the range with image spans; returns the index after the last replaced code.
    fun applyEmojiSpans(
        context: Context,
        sp: Spannable,
        startSp: Int,
        endSp: Int,
        size: Float? = 1F
    ): Int {
        // A code needs at least three characters, the two brackets plus one key character, so
        // shorter ranges cannot hold one.
        if (endSp - startSp <= 2) return startSp
        val emojiSize = size?.let { scaleSize(it) }
        var lastSp = startSp
        var start = sp.indexOf(openChar, startSp)
        while (start > -1) {
            val end = sp.indexOf(closeChar, start)
            // A missing close bracket yields -1 and ends the scan, as does a close bracket at or
            // past endSp. The open-bracket search itself is not bounded by endSp.
            if (end <= start || end >= endSp) break
            // In [a][emoji_2], key a is not registered. The next pass finds emoji_2 between
            // indices 3 and 11, spans 3 to 12, and sets lastSp to 12.
            val key = sp.subSequence(start + 1, end).toString()
            if (key in emojiResIds.keys) {
                val drawable = loadDrawable(context, key, emojiSize) ?: continue
                sp.setSpan(ImageSpan(drawable), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                lastSp = end + 1
            }
            // Resuming from start + 1 rather than end + 1 lets a stray bracket be skipped. In
            // [[emoji_1], the first key is [emoji_1 and fails, then the search from the second
            // bracket matches.
            start = sp.indexOf(openChar, start + 1)
        }
        // Stays startSp when nothing in the range was replaced.
        return lastSp
    }

}
