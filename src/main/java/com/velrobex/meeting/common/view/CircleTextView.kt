/*
 * Draws a round avatar on an ImageView. setAvatarAndName chooses between a photo loaded by Glide
 * and a single uppercase initial. onDraw then either clips the photo to a circle or paints a
 * filled circle with the letter centred on it. The styled attributes are read once in init, and
 * the border is drawn last in both modes.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.velrobex.meeting.R
import java.util.Locale

/**
 * Round avatar: the user's photo when a URL is given, otherwise the first letter of the name on a
 * coloured circle. Attributes come from R.styleable.CircleTextView.
 */
class CircleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val clip = Path()
    private var text: String = ""
    private var circleColor: Int = Color.parseColor("#2E6BE5")
    private var borderWidth = 0f
    private var borderOverlay = false
    private var textPadding = 0f
    private var hasImage = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView)
        textPaint.textSize = a.getDimension(R.styleable.CircleTextView_android_textSize, 14f * resources.displayMetrics.scaledDensity)
        textPaint.color = a.getColor(R.styleable.CircleTextView_android_textColor, Color.WHITE)
        text = a.getString(R.styleable.CircleTextView_android_text) ?: ""
        circleColor = a.getColor(R.styleable.CircleTextView_backgroundColor, circleColor)
        borderPaint.color = a.getColor(R.styleable.CircleTextView_borderColor, Color.WHITE)
        borderWidth = a.getDimension(R.styleable.CircleTextView_borderWidth, 0f)
        borderOverlay = a.getBoolean(R.styleable.CircleTextView_borderOverlay, false)
        textPadding = a.getDimension(R.styleable.CircleTextView_textPadding, 0f)
        a.recycle()
        borderPaint.strokeWidth = borderWidth
        circlePaint.color = circleColor
    }

    /** Shows the photo at [url], or the first letter of [name] when the URL is empty. */
    fun setAvatarAndName(url: String?, name: String?) {
        // Takes the first character of the trimmed name, so "  anna" gives "A". A null or blank
        // name gives no letter, and only the coloured circle shows.
        text = name?.trim()?.takeIf { it.isNotEmpty() }?.substring(0, 1)?.uppercase(Locale.ROOT) ?: ""
        hasImage = !url.isNullOrEmpty()
        if (hasImage) {
            // The photo is clipped to the circle in onDraw.
            Glide.with(context).load(url).into(this)
        } else {
            setImageDrawable(null)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val inset = if (borderOverlay) 0f else borderWidth
        // Example: a 100x80 view with a 4px border gets radius 40 - 4 = 36, or 40 with
        // borderOverlay. coerceAtLeast keeps a very small view from getting a negative radius.
        val radius = (minOf(width, height) / 2f - inset).coerceAtLeast(0f)
        if (hasImage && drawable != null) {
            clip.reset()
            clip.addCircle(cx, cy, radius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clip)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            canvas.drawCircle(cx, cy, radius, circlePaint)
            if (text.isNotEmpty()) {
                // The letter may not grow past the circle less its padding.
                val size = textPaint.textSize
                // Caps the font size at the radius less the padding, so radius 36 and padding 6
                // cap it at 30px. The original size is restored afterwards, so the cap is never
                // carried into the next draw.
                textPaint.textSize = minOf(size, (radius - textPadding).coerceAtLeast(1f))
                val fm = textPaint.fontMetrics
                // Moves the baseline by half of ascent plus descent, which puts the middle of the
                // glyph on cy.
                canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint)
                textPaint.textSize = size
            }
        }
        // The stroke is centred on its circle. In both modes it fills the ring from R -
        // borderWidth to R, where R is half the shorter side. Without overlay the picture ends
        // inside that ring; with overlay the ring covers the picture's edge.
        if (borderWidth > 0f) canvas.drawCircle(cx, cy, radius + borderWidth / 2f - (if (borderOverlay) borderWidth else 0f), borderPaint)
    }
}
