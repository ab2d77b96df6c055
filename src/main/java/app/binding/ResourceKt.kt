package app.binding

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

/**
 * Tints the wrapped drawable, which can be a different object from the view's own drawable.
 */
fun ImageView.tintWrappedDrawable(@ColorRes id: Int) {
    DrawableCompat.wrap(drawable).setTint(ColorUtils.getColor(id))
}

fun ImageView.tintDrawable(@ColorRes id: Int) {
    drawable.setTint(ColorUtils.getColor(id))
}

fun getColor(@ColorRes id: Int) = ColorUtils.getColor(id)
fun getString2(@StringRes id: Int): String = StringUtils.getString(id)

/**
 * Formats with the default locale.
 */
fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any) =
    String.format(StringUtils.getString(id), *formatArgs)
