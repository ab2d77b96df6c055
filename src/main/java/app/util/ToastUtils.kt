package app.util

import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils as UtilToast

/**
 * The app's one toast helper. Callers pass server messages (AppException.errorMsg) that can be
 * null; a null or empty text shows nothing.
 */
object ToastUtils {

    fun show(text: CharSequence?) = showShort(text)

    /**
     * Short toast at the given Gravity (the copy-link notices use Gravity.CENTER).
     */
    fun show(text: CharSequence?, gravity: Int) {
        if (text.isNullOrEmpty()) return
        // A gravity needs our own Toast; without a started activity fall back to the plain one.
        val activity = ActivityUtils.getTopActivity() ?: return UtilToast.showShort(text)
        Toast.makeText(activity.applicationContext, text, Toast.LENGTH_SHORT).apply {
            setGravity(gravity, 0, 0)
        }.show()
    }

    fun showToast(text: CharSequence?) = showShort(text)

    fun showShortToast(text: CharSequence?) = showShort(text)

    fun showShort(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        UtilToast.showShort(text)
    }

    fun showLong(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        UtilToast.showLong(text)
    }
}

// Top-level spellings some callers import.
fun showToast(text: CharSequence?) = ToastUtils.showShort(text)

fun showShort(text: CharSequence?) = ToastUtils.showShort(text)

fun toast(text: CharSequence?) = ToastUtils.showShort(text)

fun showLongToast(text: CharSequence?) = ToastUtils.showLong(text)
