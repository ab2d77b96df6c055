/*
 * Resizes an ImageView by changing its current layout params, then assigning them back so the new
 * size takes effect.
 */
package app.click

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import util.DensityUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 缩放适应屏幕
 * @param margin 边距
 */
fun ImageView.fitToScreen(margin: Int = 0) {
    val maxHeight = DensityUtils.dp2px(250)
    val screenWidth = ScreenUtils.getScreenWidth()

    val lp = layoutParams
    // Uses the smaller of the width and height limits. For example, with screen 1080, margin 80,
    // view 500x400 and maxHeight 750, the scale is min(2.0, 1.875) = 1.875, which gives 937x750.
    val scale = ((screenWidth - margin) / width.toFloat()).coerceAtMost(maxHeight / height.toFloat())
    lp.width = (width * scale).toInt()
    lp.height = (height * scale).toInt()
    layoutParams = lp
}


/**
 * 包裹内容
 */
fun ImageView.wrapContent() {
    val lp = layoutParams
    lp.width = WRAP_CONTENT
    lp.height = WRAP_CONTENT
    layoutParams = lp
}
