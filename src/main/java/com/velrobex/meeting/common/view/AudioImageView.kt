/*
 * Draws a microphone icon with a level bar on top of it, and the bar only shows inside a narrow
 * rounded strip. setProgress clamps the level and calls invalidate. onDraw then runs clipToFrame
 * and after it drawProgressFill, and both work out the bar's top from progressRatio.
 * setBackgroundResource(Boolean) switches between the open and closed icons and sets the muted
 * flag that setProgress checks.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.velrobex.meeting.R
import util.DensityUtils

/**
 * Mic icon that shows the input level as a bar inside a clipped, rounded strip. The fill uses
 * progressPaint, which takes audioColor whenever it is set.
 */
class AudioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    val basePaint = Paint()
    val progressPaint = Paint()

    private var progress: Int = 0
    var audioColor: Int = Color.WHITE
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    private var width = 0
    private var height = 0

    private var cornerRadius: Int = 0

    // 静音状态下进度始终为 0
    private var muted: Boolean = false

    init {
        // Index 0 gives the fill color, white by default. Index 1 gives the start level, which is
        // stored without the clamping that setProgress applies.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AudioImageView
        )
        audioColor = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.white)
        )
        progress = typedArray.getInt(1, 0)
        typedArray.recycle()


        basePaint.setStyle(Paint.Style.FILL)

        progressPaint.isAntiAlias = true
        progressPaint.color = audioColor
        progressPaint.style = Paint.Style.FILL

        // This is half of the 6dp strip width (6dp to 12dp), so both ends of the strip are fully
        // round.
        cornerRadius = DensityUtils.dpToPxInt(6) / 2
        // The view starts muted, so setProgress keeps the level at 0 until
        // setBackgroundResource(false) is called.
        muted = true;
    }

    private val frameRight: Float
        get() = (width - paddingEnd).toFloat()
    private val frameBottom: Float
        get() = (height - paddingBottom).toFloat()

    private val frameLeft: Float
        get() = paddingStart.toFloat()

    private val frameTop: Float
        get() = paddingTop.toFloat()


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // Clipping comes after super.onDraw, so the icon is drawn whole and only the fill is
            // cut to the strip.
            clipToFrame(it)

            drawProgressFill(it, progressPaint)
        }
    }

    fun getMCurrentProgress(): Int {
        return progress
    }

    /**
     * Stores the value without clamping and without a redraw.
     */
    fun setMCurrentProgress(progress: Int) {
        this.progress = progress
    }

    val progressRatio: Float get() = progress / 100.0f
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }

    // isNormal 为 true 时显示关闭的麦克风并清空进度
    fun setBackgroundResource(isNormal: Boolean) {
        val resid: Int
        if (isNormal) {
            resid = R.drawable.ic_microphone_close
            muted = true
            setProgress(0)
        } else {
            resid = R.drawable.ic_microphone
            muted = false
        }
        super.setBackgroundResource(resid)

    }

    /**
     * Input equal to the current level returns early with no redraw. Otherwise 130 becomes 100, -5
     * becomes 0, and any value becomes 0 while muted.
     */
    fun setProgress(sweepAngle: Int) {
        if (progress == sweepAngle) {
            return
        }
        var angle = sweepAngle
        if (muted || angle < 0) {
            angle = 0
        } else if (angle > 100) {
            angle = 100
        }
        progress = angle
        invalidate()
    }

    fun clipToFrame(canvas: Canvas) {
        val path = Path()
        val progressRatio: Float = progressRatio
        // The top starts 10dp down and rises as the level grows: at 50 it is 10dp × 0.5 = 5dp, and
        // at 100 it is 0.
        var startTop: Float = DensityUtils.dpToPx(10f)
        if (progressRatio != 0.0f) {
            startTop *= 1f - progressRatio
        }
        // At level 0 the bottom is 0 instead of 5dp above the frame bottom. The strip then covers
        // at most the top 10dp, and the fill, which begins at 10dp, stays hidden.
        val endTop = if (progressRatio == 0.0f) 0f else (frameBottom - DensityUtils.dpToPx(5f))
        val rectF = RectF(DensityUtils.dpToPx(6f), startTop, DensityUtils.dpToPx(12f), endTop)
        path.addRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        canvas.clipPath(path)
    }



    fun drawProgressFill(canvas: Canvas, paint: Paint) {
        val progressRatio: Float = progressRatio
        var startTop: Float = DensityUtils.dpToPx(10f)
        if (progressRatio != 0.0f) {
            startTop *= 1f - progressRatio
        }
        // Here the bottom is always 5dp above frameBottom, which reads the height saved in
        // onSizeChanged.
        val endTop: Float = frameBottom - DensityUtils.dpToPx(5f)
        val rectF = RectF(DensityUtils.dpToPx(6f), startTop, DensityUtils.dpToPx(12f), endTop)
        canvas.drawRect(rectF, paint)
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear();
    }
    fun findCachedView(id : Int) : View?{
        // The return inside getOrPut leaves with null and stores nothing, so a miss is looked up
        // again next time. Hits stay cached until clearViewCache.
        return  viewCache.getOrPut(id) { findViewById(id)?: return null}
    }
}
