package app.click

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils

/**
 * 中间去除线
 */
fun TextView.strikeThrough() {
    // Adds this flag to the existing paint flags.
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中间去除线
}


/**
 * 下划线
 */
fun TextView.underline() {
    // Adds this flag to the existing paint flags.
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG //下划线
}


/**
 * TextView 设置icon
 * @param drawable          图标
 * @param iconWidth     图标宽度
 * @param iconHeight    图标高度
 * @param direction     图标方向 0 left、1 top、2right 、3 bottom
 * @param leftPadding   左padding
 * @param rightPadding  右padding
 */
fun TextView.setIcon(drawable: Drawable?, iconWidth: Float? = null, iconHeight: Float? = null,
                     direction: Int = 0, leftPadding: Int? = 0, rightPadding: Int? = 0) {
    // Custom bounds when both sizes and the drawable are given; otherwise the drawable's
    // intrinsic size.
    if (iconWidth != null && iconHeight != null && drawable != null) {
        // The paddings become the left and top bounds; a null padding throws here.
        drawable.setBounds(leftPadding!!, rightPadding!!, ConvertUtils.dp2px(iconWidth), ConvertUtils.dp2px(iconHeight))
    } else drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    when (direction) {
        0 -> {
            setCompoundDrawables(drawable, null, null, null)
        }
        1 -> {
            setCompoundDrawables(null, drawable, null, null)
        }
        2 -> {
            setCompoundDrawables(null, null, drawable, null)
        }
        3 -> {
            setCompoundDrawables(null, null, null, drawable)
        }
        else -> {
            // Any direction outside 0 to 3 throws.
            throw NoSuchMethodError()
        }
    }
}

/**
 * TextView 设置icon
 * @param lDrawable          左图标
 * @param rDrawable         右图标
 * @param lIconWidth      左图标宽度
 * @param lIconHeight     左图标高度
 * @param rIconWidth      右图标宽度
 * @param rIconHeight     右图标高度
 */
fun TextView.setLeftRightIcons(lDrawable: Drawable?, rDrawable: Drawable?,
                               lIconWidth: Float? = null, lIconHeight: Float? = null,
                               rIconWidth: Float? = null, rIconHeight: Float? = null) {
    if (lIconWidth != null && lIconHeight != null && lDrawable != null) {
        lDrawable.setBounds(0, 0, ConvertUtils.dp2px(lIconWidth), ConvertUtils.dp2px(lIconHeight))
    }
    if (rIconWidth != null && rIconHeight != null && rDrawable != null) {
        rDrawable.setBounds(0, 0, ConvertUtils.dp2px(rIconWidth), ConvertUtils.dp2px(rIconHeight))
    }
    // Uses each drawable's current bounds, so the sizes set above take effect.
    setCompoundDrawables(lDrawable, null, rDrawable, null)
}

/**
 * 渐变
 * @param startColor   开始色值
 * @param endColor     结束色值
 */
fun TextView.applyHorizontalGradient(startColor: String, endColor: String) {
    // The span is estimated as text size times character count, e.g. 40 px × 5 chars = 200 px;
    // CLAMP keeps the end color beyond it.
    paint.shader = LinearGradient(
            0F, 0F,
            paint.textSize * text.length, 0F,
            Color.parseColor(startColor),
            Color.parseColor(endColor),
            Shader.TileMode.CLAMP
    )
}


/**
 * 垂直渐变
 */
fun TextView.applyVerticalGradient(startColor: String, endColor: String) {
    // Spans the current height, so call it after layout; an unparseable color string throws.
    paint.shader = LinearGradient(0F, 0F, 0F, height.toFloat(),
            Color.parseColor(startColor),
            Color.parseColor(endColor),
            Shader.TileMode.CLAMP
    )
}
