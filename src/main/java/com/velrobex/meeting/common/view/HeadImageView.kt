/*
 * An image view that can cover its picture with a placeholder. When defaultPic is on, it draws
 * defaultDrawable. When displayText is also non-empty, it first fills the canvas with
 * backgroundColor and then draws the text centered. showDisplayText turns this on in one call and
 * resetDefaultPic turns it off. The property setters invalidate, so changes show on the next draw.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.velrobex.meeting.R
import com.ruffian.library.widget.RImageView
import unnamed.ImageFontHelper
import util.DensityUtils

class HeadImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RImageView(context, attrs) {
    var defaultPic: Boolean = false
        set(value) {
            field = value
            invalidate()
        }


    private val textPaint: Paint = Paint()
    private var displayText: String = ""

    private var backgroundColor: Int = Color.WHITE

    var fontColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var fontSize: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var animationControl: Float = 1f
        set(value) {
            // Clamped to 0–1, so for example 1.5 becomes 1. updateTextAlpha reads this value each
            // time the text is drawn.
            field = when {
                value < 0f -> 0f
                value > 1f -> 1f
                else -> value
            }
            invalidate()
        }

    private var defaultDrawable: Drawable? = ImageFontHelper.imageFontDrawable

    init {
        // Attribute index 0 is the background color, 1 the font color, 2 the font size (16dp by
        // default) and 3 the initial defaultPic flag.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadImageView)
        fontColor = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.white)
        )
        fontSize = typedArray.getDimension(
            2,
            DensityUtils.dpToPxInt(16).toFloat()
        )
        backgroundColor = typedArray.getColor(
            0,
            Color.parseColor("#2E6BE5")
        )


        defaultPic = typedArray.getBoolean(3, false)
        typedArray.recycle()

        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (defaultPic && displayText.isNotEmpty()) {
            // This runs after super.onDraw, so the color covers the loaded image before the
            // placeholder and text are drawn on top.
            canvas!!.drawColor(backgroundColor)
        }
        drawDefaultPic(canvas!!)
        if (defaultPic && displayText.isNotEmpty()) {
            drawText(canvas)
        }
    }

    fun resetDefaultPic() {
        if (defaultPic) {
            if (defaultDrawable != null) {
                defaultPic = false
                return
            }
            defaultPic = false
        }
    }

    fun drawDefaultPic(canvas: Canvas) {
        if (defaultPic) {
            defaultDrawable?.let { it ->
                it.draw(canvas)
            }
        }
    }

    //绘制显示文本
    fun drawText(canvas: Canvas) {
        val bounds = Rect(0, 0, width, height)
        textPaint.color = fontColor
        // This must come after the color is set, because setting a Paint color also resets its
        // alpha.
        updateTextAlpha()
        textPaint.let {
            it.textSize = fontSize
            it.textAlign = Paint.Align.CENTER
        }
        val fontMetrics = textPaint.fontMetrics
        val baseline =
            bounds.centerY() + (((fontMetrics.descent - fontMetrics.ascent)) / 2 - fontMetrics.bottom)
        canvas.drawText(displayText, bounds.centerX().toFloat(), baseline, textPaint)
    }

    //更新绘制文本的透明度
    fun updateTextAlpha() {
        // For example, 0.2 gives alpha 100 and 0.5 gives 255.
        textPaint.alpha = if (animationControl < 0.3f) 100 else 255
    }

    fun showDisplayText(backgroundColor: Int, displayText: String) {
        this.backgroundColor = backgroundColor
        this.displayText = displayText
        this.defaultPic = true
        // Resets the value to 1 so the new text draws fully opaque.
        animationControl = 1f
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear();
    }
    fun findCachedView(id : Int) : View?{
        return  viewCache.getOrPut(id) { findViewById(id) ?: return null}
    }


}
