/*
 * Looks up colors and strings by resource id through ColorUtils and StringUtils and tints an
 * ImageView's drawable. It also offers the same lookups as extensions on the Int id, which call
 * the top-level functions.
 */
package app.binding

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

fun ImageView.tintWrappedDrawable(@ColorRes id: Int) {
    DrawableCompat.wrap(drawable).setTint(ColorUtils.getColor(id))
}

fun ImageView.tintDrawable(@ColorRes id: Int) {
    drawable.setTint(ColorUtils.getColor(id))
}

fun getColor(@ColorRes id: Int) = ColorUtils.getColor(id)
fun getString2(@StringRes id: Int): String = StringUtils.getString(id)

/**
 * The arguments are spread into String.format, which uses the default locale.
 */
fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any) =
    String.format(StringUtils.getString(id), *formatArgs)

// Receiver forms some callers use on the resource id: R.string.x.getString2(), R.string.x.t,
// R.color.x.getColor(), R.color.x.color.
@JvmName("getString2Of")
fun @receiver:StringRes Int.getString2(): String = app.binding.getString2(this)

val @receiver:StringRes Int.t: String get() = app.binding.getString2(this)

@JvmName("getColorOf")
fun @receiver:ColorRes Int.getColor(): Int = app.binding.getColor(this)

@get:JvmName("colorOf")
val @receiver:ColorRes Int.color: Int get() = app.binding.getColor(this)
