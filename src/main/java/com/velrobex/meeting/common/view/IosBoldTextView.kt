/*
 * Renders text in a faux bold by setting the view's own text paint to fill and stroke with a 1.5
 * pixel stroke before each draw, which thickens every glyph outline.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class IosBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    override fun onDraw(canvas: Canvas?) {
        val paint = getPaint()
        paint.setStrokeWidth(1.5f)
        paint.setStyle(Paint.Style.FILL_AND_STROKE)
        super.onDraw(canvas)
    }
}
