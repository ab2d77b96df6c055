/*
 * Limits when a ViewPager takes over touches. A flag can turn paging off, gestures that begin
 * above a given y are left to the children, and mostly vertical moves are never intercepted. The
 * position recorded on ACTION_DOWN is reused by later moves, and an IllegalArgumentException from
 * the base touch handling is caught and reported as not handled.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

open class MyNestedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var canScroll = true
    var cantScrollRegion = 0


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (canScroll.not()) return false
        val x = ev.x
        val y = ev.y
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
            }

            MotionEvent.ACTION_MOVE -> {
                if (downY < cantScrollRegion) {
                    return false
                }
                // A move of 10 across and 30 down stays with the child.
                if (abs(x - downX) < abs(y - downY)) {
                    return false
                }
            }
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    private var downX = 0f
    private var downY = 0f

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (canScroll.not()) return false

        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }
}
