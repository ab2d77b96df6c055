package com.velrobex.meeting.ui.meeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.velrobex.meeting.R
import ui.drawer.DrawerScrollListener
import ui.drawer.DrawerSwitchListener

/**
 * The root of the meeting screen: the first child is the main view, the children named by the
 * left/top/right/bottomLayout attributes are drawers that slide in over it from their edge.
 * Directions are 1 left, 2 top, 3 right, 4 bottom (openDrawer(4) shows the bottom panel in
 * portrait, openDrawer(Gravity.LEFT = 3) the right one in landscape). A tap outside the open
 * drawer closes it.
 */
class SwipeDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val LEFT = 1
        const val TOP = 2
        const val RIGHT = 3
        const val BOTTOM = 4
    }

    private val layoutIds = IntArray(5)
    private val drawers = arrayOfNulls<View>(5)
    private var duration = 250
    private var maskClose = true
    private var switchListener: DrawerSwitchListener? = null
    private var scrollListener: DrawerScrollListener? = null

    /** The view whose scrolling the bottom drawer follows (the chat or member list). */
    var bottomScroll: View? = null

    /** The direction of the open drawer, 0 while none is open. */
    var direction: Int = 0
        private set

    /** Whether a drawer is open; setting false closes it without animation. */
    var show: Boolean
        set(value) {
            if (!value) hide(false, false) else if (direction != 0) show(direction, false, false)
        }
        get() = direction != 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeDrawer)
        layoutIds[LEFT] = a.getResourceId(R.styleable.SwipeDrawer_leftLayout, 0)
        layoutIds[TOP] = a.getResourceId(R.styleable.SwipeDrawer_topLayout, 0)
        layoutIds[RIGHT] = a.getResourceId(R.styleable.SwipeDrawer_rightLayout, 0)
        layoutIds[BOTTOM] = a.getResourceId(R.styleable.SwipeDrawer_bottomLayout, 0)
        duration = a.getInt(R.styleable.SwipeDrawer_duration, duration)
        maskClose = a.getBoolean(R.styleable.SwipeDrawer_maskClose, true)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (d in LEFT..BOTTOM) {
            if (layoutIds[d] != 0) {
                drawers[d] = findViewById(layoutIds[d])
                // Drawers start closed.
                drawers[d]?.visibility = View.GONE
            }
        }
    }

    fun setOnDrawerSwitch(listener: DrawerSwitchListener?) {
        switchListener = listener
    }

    fun setOnDrawerChange(listener: DrawerScrollListener?) {
        scrollListener = listener
    }

    fun openDrawer(direction: Int) = show(direction, true, true)

    /** Opens the drawer of [direction], closing another open one first. */
    fun show(direction: Int, animate: Boolean, notify: Boolean) {
        val view = drawers.getOrNull(direction) ?: return
        if (this.direction == direction) return
        if (this.direction != 0) hide(false, notify)
        if (notify) switchListener?.onDrawerSwitching(this)
        this.direction = direction
        view.visibility = View.VISIBLE
        view.bringToFront()
        slide(view, direction, true, animate) {
            if (notify) switchListener?.onDrawerSwitched(this)
        }
    }

    /** Closes the open drawer, if any. */
    fun hide(animate: Boolean, notify: Boolean) {
        val d = direction
        val view = drawers.getOrNull(d) ?: return
        if (notify) switchListener?.onDrawerSwitching(this)
        direction = 0
        slide(view, d, false, animate) {
            view.visibility = View.GONE
            if (notify) switchListener?.onDrawerSwitched(this)
        }
    }

    fun close() = hide(true, true)

    fun closeDrawer() = hide(true, true)

    private fun offset(view: View, direction: Int): Pair<Float, Float> = when (direction) {
        LEFT -> Pair(-width.toFloat().coerceAtLeast(view.width.toFloat()), 0f)
        RIGHT -> Pair(view.width.toFloat().coerceAtLeast(1f) + 0f, 0f)
        TOP -> Pair(0f, -height.toFloat().coerceAtLeast(view.height.toFloat()))
        else -> Pair(0f, height.toFloat().coerceAtLeast(view.height.toFloat()))
    }

    private fun slide(view: View, direction: Int, open: Boolean, animate: Boolean, end: () -> Unit) {
        val (dx, dy) = offset(view, direction)
        view.animate().cancel()
        if (!animate || duration <= 0) {
            view.translationX = if (open) 0f else dx
            view.translationY = if (open) 0f else dy
            scrollListener?.onDrawerScrolled(this, direction, if (open) 1f else 0f)
            end()
            return
        }
        if (open) {
            view.translationX = dx
            view.translationY = dy
        }
        view.animate()
            .translationX(if (open) 0f else dx)
            .translationY(if (open) 0f else dy)
            .setDuration(duration.toLong())
            .setUpdateListener {
                val p = it.animatedFraction
                scrollListener?.onDrawerScrolled(this, direction, if (open) p else 1f - p)
            }
            .withEndAction(end)
            .start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A tap outside the open drawer is taken here and closes it.
        val view = drawers.getOrNull(direction)
        if (maskClose && view != null && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            if (x < view.left || x >= view.right || y < view.top || y >= view.bottom) return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (direction != 0 && event.actionMasked == MotionEvent.ACTION_UP) {
            close()
            return true
        }
        return direction != 0 || super.onTouchEvent(event)
    }
}
