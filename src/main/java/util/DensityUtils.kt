package util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import me.hy.jetpackmvvm.base.activity.BaseVmDbActivity

/**
 * dp to px with the display density; the spellings are the ones callers use.
 */
object DensityUtils {

    private val density get() = Resources.getSystem().displayMetrics.density

    fun dp2px(dp: Int): Int = (dp * density + 0.5f).toInt()

    fun dp(dp: Int): Int = dp2px(dp)

    fun dpToPxInt(dp: Int): Int = dp2px(dp)

    fun dpToPx(dp: Int): Int = dp2px(dp)

    fun dpToPx(dp: Float): Float = dp * density

    fun dpToPxF(dp: Float): Float = dpToPx(dp)

    // Not density: the clipboard and loading calls some callers also reach through this object.

    /**
     * Puts text on the clipboard; false when there is no clipboard service.
     */
    fun copyToClipboard(context: Context, text: String): Boolean {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return false
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
        return true
    }

    /**
     * Text of the clipboard's first item, or null when it holds none.
     */
    fun getClipboardText(context: Context): String? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = manager?.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }

    // Handed to the screen's own loading dialog, which decides what to do with the message.
    fun showLoading(activity: Activity, message: String) {
        (activity as? BaseVmDbActivity<*, *>)?.showLoading(message)
    }
}

val Int.dp: Int get() = DensityUtils.dp2px(this)

fun Int.dp2px(): Int = DensityUtils.dp2px(this)

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = DensityUtils.dp2px(this)

fun dpToPx(dp: Int): Int = DensityUtils.dp2px(dp)

@JvmName("dpToPxFloatOf")
fun Float.dpToPxFloat(): Float = DensityUtils.dpToPx(this)

fun dpToPxFloat(dp: Float): Float = DensityUtils.dpToPx(dp)

fun copyToClipboard(context: Context, text: String): Boolean = DensityUtils.copyToClipboard(context, text)
