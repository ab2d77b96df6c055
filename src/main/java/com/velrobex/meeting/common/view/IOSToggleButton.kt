/*
 * Draws a checkbox as a pill-shaped track with a round knob, and sizes itself to a default when it
 * is not given an exact size. A click starts two animators that set the public offset and gradient
 * properties by name. Each offset frame calls invalidate, and onDraw reads both properties
 * together with isChecked to place the knob and blend the track colour. The animation takes its
 * sizes from the stroke width that the last onDraw set.
 */
package com.velrobex.meeting.common.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.binding.getColor
import com.velrobex.meeting.R

class IOSToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    private val defaultWidth = 200
    /**
     * Integer math gives 200 / 8 = 25, times 5, which is 125 pixels.
     */
    private val defaultHeight = defaultWidth / 8 * 5


    // set through ObjectAnimator by property name
    var buttonCenterXOffset = 0f
    /**
     * At 1 the track shows the colour of the current checked state, and at 0 it shows the other
     * state's colour.
     */
    var colorGradientFactor = 1f
    var animateDuration = 200L


    var backgroundColorUnchecked = getColor(R.color.gray_e1)
    var backgroundColorChecked = getColor(R.color.main_color)
    var buttonColor = Color.WHITE
    private val mPaint = Paint().apply {
        isAntiAlias = true
    }
    private val mRectF = RectF()


    init {
        // Removes the checkbox box image and the background, so only what onDraw paints is
        // visible.
        setButtonDrawable(null)
        setBackgroundResource(0)

        isChecked = false
        // The base compound button toggles isChecked before it calls this listener, so the
        // animation runs from the old state to the new one.
        setOnClickListener { startToggleAnimation() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke width serves only as spacing: at width 200 it is 5, which insets the track by
        // 5 and the knob by 10 from each end.
        mPaint.strokeWidth = measuredWidth.toFloat() / 40

        //background
        if (isChecked) {
            mPaint.color = evaluateColor(
                colorGradientFactor, backgroundColorUnchecked, backgroundColorChecked
            )
        } else {
            mPaint.color = evaluateColor(
                colorGradientFactor, backgroundColorChecked, backgroundColorUnchecked
            )
        }
        mRectF.set(
            mPaint.strokeWidth,
            mPaint.strokeWidth,
            measuredWidth.toFloat() - mPaint.strokeWidth,
            measuredHeight.toFloat() - mPaint.strokeWidth
        )
        canvas.drawRoundRect(mRectF, measuredHeight.toFloat(), measuredHeight.toFloat(), mPaint)


        //button
        mPaint.color = buttonColor
        // With height 125 and stroke 5, the knob radius is (125 - 20) / 2 = 52.5.
        val radius = (measuredHeight.toFloat() - mPaint.strokeWidth * 4) / 2
        // The offset points toward the opposite side: at 200 by 125 the knob rests at x 62.5 when
        // unchecked and 137.5 when checked, and a nonzero offset pulls it back toward its old
        // position.
        val centerX = if (isChecked) {
            measuredWidth - radius - mPaint.strokeWidth - mPaint.strokeWidth - buttonCenterXOffset
        } else {
            radius + mPaint.strokeWidth + mPaint.strokeWidth + buttonCenterXOffset
        }
        val centerY = measuredHeight / 2f
        canvas.drawCircle(centerX, centerY, radius, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Only an exact spec is honoured; any other mode, AT_MOST included, gets the default size
        // plus padding.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) widthSize else paddingLeft + defaultWidth + paddingRight,
            if (heightMode == MeasureSpec.EXACTLY) heightSize else paddingTop + defaultHeight + paddingBottom
        )
    }


    private fun evaluateColor(fraction: Float, startValue: Int, endValue: Int): Int {
        val startA = Color.alpha(startValue)
        val startR = Color.red(startValue)
        val startG = Color.green(startValue)
        val startB = Color.blue(startValue)

        val endA = Color.alpha(endValue)
        val endR = Color.red(endValue)
        val endG = Color.green(endValue)
        val endB = Color.blue(endValue)

        // Blends each channel linearly and truncates: fraction 0.5 from red 0 to 255 gives 127.
        return Color.argb(
            (startA + fraction * (endA - startA)).toInt(),
            (startR + fraction * (endR - startR)).toInt(),
            (startG + fraction * (endG - startG)).toInt(),
            (startB + fraction * (endB - startB)).toInt()
        )
    }


    private fun startToggleAnimation() {
        val radius = (measuredHeight.toFloat() - mPaint.strokeWidth * 4) / 2
        val min = mPaint.strokeWidth + mPaint.strokeWidth + radius
        val max =
            measuredWidth.toFloat() - mPaint.strokeWidth - mPaint.strokeWidth - radius
        // This is the distance between the two rest centres, 75 in the 200 by 125 example;
        // animating it down to zero slides the knob from the old side to the new one.
        val animOffset = max - min
        val animatorSet = AnimatorSet()
        val offsetAnimator =
            ObjectAnimator.ofFloat(
                this,
                "buttonCenterXOffset",
                animOffset,
                0f
            )
        offsetAnimator.duration = animateDuration
        // Only this animator invalidates; the colour animator shares its duration and start, so
        // its values are redrawn on the same frames.
        offsetAnimator.addUpdateListener {
            invalidate()
        }
        val colorAnimator =
            ObjectAnimator.ofFloat(
                this,
                "colorGradientFactor",
                0f,
                1f
            )
        colorAnimator.duration = animateDuration
        animatorSet.play(offsetAnimator).with(colorAnimator)
        animatorSet.start()
    }

}
