/*
 * Extension helpers for Android views. They cover visibility setters, alpha fade animations,
 * ClickUtils click-feedback hooks, a coverage test that walks up the parent chain, and rendering a
 * view into a Bitmap. The fade helpers set visibility first and then start an AlphaAnimation that
 * holds its end alpha. drawToBitmap depends on createBitmapWithRetry, which can return null, so
 * callers must handle null.
 */
package app.click

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.view.animation.AlphaAnimation
import com.blankj.utilcode.util.ClickUtils

const val EXPAND_DEFAULT_SIZE = 30

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

val View.isVisible get() = this.visibility == View.VISIBLE

fun View.toggleVisibility() {
    // Only GONE turns back to VISIBLE; both INVISIBLE and VISIBLE become GONE.
    this.visibility = if (this.visibility == View.GONE) View.VISIBLE else View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View?.fadeInAnimated(durationMillis: Long = 500) {
    this?.visibility = View.VISIBLE
    // fillAfter keeps the final alpha of 1 after the animation ends.
    this?.startAnimation(AlphaAnimation(0f, 1f).apply {
        duration = durationMillis
        fillAfter = true
    })
}

/**
 * Widens the touch area by EXPAND_DEFAULT_SIZE through ClickUtils; no animation runs.
 */
fun View.fadeInQuick() {
    ClickUtils.expandClickArea(this, EXPAND_DEFAULT_SIZE)
}

fun View.fadeIn() {
    ClickUtils.applyPressedViewScale(this)
}

fun View?.fadeOutAnimated(durationMillis: Long = 500) {
    // GONE removes the view from layout, unlike fadeOutKeepSpace, which uses INVISIBLE and keeps
    // the space.
    this?.visibility = View.GONE
    this?.startAnimation(AlphaAnimation(1f, 0f).apply {
        duration = durationMillis
        fillAfter = true
    })
}

fun View.fadeOut() {
    ClickUtils.applyPressedViewAlpha(this)
}

fun View?.fadeOutKeepSpace(durationMillis: Long = 500) {
    this?.visibility = View.INVISIBLE
    this?.startAnimation(AlphaAnimation(1f, 0f).apply {
        duration = durationMillis
        fillAfter = true
    })
}

/**
 * Runs notNullAction with the value as receiver when it is non-null, otherwise nullAction1, which
 * by default does nothing.
 */
inline fun <T> T?.ifNotNull(notNullAction: T.() -> Unit, nullAction1: () -> Unit = {}) {
    if (this != null) {
        this.let {
            notNullAction(it)
        }
    } else {
        nullAction1()
    }
}

/**
 * Returns true when the view is not VISIBLE, has no visible screen area, shows half or less of its
 * measured area, has a non-VISIBLE ancestor, or meets the overlap test against a later VISIBLE
 * sibling at any level of the parent chain.
 */
fun View.isHiddenOrCovered(): Boolean {
    // 首先尝试检查visibility
    if (isVisible.not()) {
        return true
    }

    // 使用getGlobalVisibleRect()来获取可见的区域
    val visibleRect = Rect()
    if (this.getGlobalVisibleRect(visibleRect)) {
        // Example: a 100 by 200 measured view clipped to 100 by 90 on screen gives 9000 <= 10000,
        // so it counts as hidden.
        if (visibleRect.width() * visibleRect.height() <= this.measuredHeight * this.measuredWidth / 2) {
            return true
        }
    } else {
        return true  // View isn't visible at all
    }

    // 检查是否被其他View覆盖，需要递归检查所有根View
    var rootView: View = this
    while (rootView.parent is ViewGroup) {
        val childView = rootView
        rootView = rootView.parent as ViewGroup
        if (rootView.isVisible.not()) {
            return true
        }
        // only siblings drawn above the current child can cover it
        for (i in childView.indexOfChild(rootView) + 1 until rootView.childCount) {
            val siblingView = rootView.getChildAt(i)
            if (siblingView.isVisible) {
                val siblingVisibleRect = Rect()
                val thisVisibleRect = Rect()
                this.getGlobalVisibleRect(thisVisibleRect)
                siblingView.getGlobalVisibleRect(siblingVisibleRect)
                if (siblingVisibleRect.intersect(thisVisibleRect)) {
                    val totalVisibleRect =
                        (this.measuredHeight * this.measuredWidth) - visibleRect.width() * visibleRect.height() + siblingVisibleRect.width() * siblingVisibleRect.height()
                    if (totalVisibleRect >= thisVisibleRect.width() * thisVisibleRect.height() / 2) {
                        return true  // This view is at least 50% covered by a sibling view
                    }
                }
            } else {
                // A sibling that is not VISIBLE is skipped, and siblings after it are still
                // examined.
                continue
            }
        }
    }

    return false
}

/**
 * Scans the parent's children in order comparing with ==; if the view is absent it returns
 * childCount, so the sibling loop in isHiddenOrCovered runs zero times.
 */
fun View.indexOfChild(parent: ViewGroup): Int {
    for (i in 0 until parent.childCount) {
        if (parent.getChildAt(i) == this) {
            return i
        }
    }
    return parent.childCount
}

/**
 * Fills a fresh Rect with the global visible area and checks that its top edge is 0; the Boolean
 * returned by getGlobalVisibleRect is ignored.
 */
fun View.isTopVisible(): Boolean =
    Rect().apply { getGlobalVisibleRect(this) }.top == 0

fun View.restoreViewTouchDelegate() {
    (this.parent as View).post {
        val emptyRect = Rect().apply { setEmpty() }
        // An empty bounds Rect means the delegate forwards no touches to this view, which replaces
        // any expanded touch area set on the parent.
        val touchDelegate = TouchDelegate(emptyRect, this)
        if (this.parent is View) {
            (this.parent as View).touchDelegate = touchDelegate
        }
    }
}

/**
 * Tries createBitmap; on OutOfMemoryError it requests a GC and recurses with retryCount minus one,
 * so retryCount 1 allows at most two attempts before returning null.
 */
fun createBitmapWithRetry(
    width: Int, height: Int, config: Bitmap.Config, retryCount: Int
): Bitmap? {
    return try {
        Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        if (retryCount > 0) {
            System.gc()
            createBitmapWithRetry(width, height, config, retryCount - 1)
        } else {
            null
        }
    }
}

fun View.getScreenRect(): RectF {
    val width = this.measuredWidth
    val height = this.measuredHeight
    val loc = intArrayOf(0, 0)
    this.getLocationOnScreen(loc)
    return RectF(loc[0].toFloat(), loc[1].toFloat(), (loc[0] + width).toFloat(), (loc[1] + height).toFloat())
}

@Deprecated("use View.drawToBitmap()")
fun View.drawToBitmap(
    scale: Float = 1f,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap? {
    // A BitmapDrawable's own bitmap is returned unchanged, so scale and config do not apply to it.
    if (this is ImageView) {
        if (this.drawable is BitmapDrawable){
            return (this.drawable as BitmapDrawable).bitmap
        }
    }
    clearFocus()
    // Example: a 300 by 120 view at scale 0.5 gives a 150 by 60 bitmap, with one retry after an
    // OutOfMemoryError.
    val bitmap = createBitmapWithRetry(
        width = (this.width * scale).toInt(),
        height = (this.height * scale).toInt(),
        config = config,
        retryCount = 1
    )
    if (bitmap != null) {
        val canvas = Canvas().apply {
            setBitmap(bitmap)
        }

        canvas.run {
            save()
            // The white fill goes first so transparent parts of the view come out white; the scale
            // then maps view pixels onto the resized bitmap.
            drawColor(Color.WHITE)
            scale(scale, scale)
            this@drawToBitmap.draw(this)
            restore()
            // Detaches the canvas so it no longer references the returned bitmap.
            setBitmap(null)
        }
    }
    return bitmap
}
