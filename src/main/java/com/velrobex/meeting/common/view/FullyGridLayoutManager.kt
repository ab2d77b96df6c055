/*
 * Lets a grid RecyclerView take the size of its items when the parent doesn't fix its size.
 * onMeasure walks every adapter position, and measureItem measures a child and writes its size,
 * margins included, into the shared mMeasuredDimension array. Along the scroll direction, one size
 * is added per span group. Across it, the size comes from the first item.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullyGridLayoutManager : GridLayoutManager {
    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(
        context,
        spanCount,
        orientation,
        reverseLayout
    )

    /**
     * Index 0 holds width and index 1 holds height, margins included. The array is reused for
     * every item, so a failed measure leaves the previous values in place.
     */
    private val mMeasuredDimension = IntArray(2)
    val mS = RecyclerView.State()

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        val count = itemCount
        val spanCount = spanCount // 判断列／行数
        var width = 0 // 用来度量最终宽度
        var height = 0 // 用来度量最终高度
        // With no items the loop is skipped and both sizes stay 0.
        if (count > 0) {
            var index = 0
            // Runs for indexes 0 through count - 1, so it makes count passes.
            while (true) {
                measureItem(
                    recycler,
                    index,
                    View.MeasureSpec.makeMeasureSpec(index, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(index, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension
                )
                if (orientation == HORIZONTAL) {
                    // Only the first item of each span group adds its size. For example, vertical
                    // with spanCount 3 and 7 items of 100 px: indexes 0, 3 and 6 each add 100, so
                    // the height is 300.
                    if (index % spanCount == 0) {
                        width += mMeasuredDimension[0]
                    }
                    if (index == 0) {
                        height = mMeasuredDimension[1]
                    }
                } else {
                    if (index % spanCount == 0) {
                        height += mMeasuredDimension[1]
                    }
                    if (index == 0) {
                        width = mMeasuredDimension[0]
                    }
                }
                if (index < count - 1) {
                    index++
                } else {
                    break
                }
            }
        }
        // Only EXACTLY uses the spec size. AT_MOST and UNSPECIFIED take the summed content size as
        // it is.
        val measuredWidth = if (widthMode == View.MeasureSpec.EXACTLY) widthSize else width
        val measuredHeight = if (heightMode == View.MeasureSpec.EXACTLY) heightSize else height
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun measureItem(
        recycler: RecyclerView.Recycler,
        position: Int,
        widthSpec: Int,
        heightSpec: Int,
        measuredDimension: IntArray
    ) {
        try {
            if (position < itemCount) {
                val view = recycler.getViewForPosition(0)
                val lp = view.layoutParams as RecyclerView.LayoutParams
                // Combines the given spec with this manager's padding and the child's layout size.
                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    paddingLeft + paddingRight,
                    lp.width
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    paddingTop + paddingBottom,
                    lp.height
                )
                view.measure(childWidthSpec, childHeightSpec)
                // For example, a 100 px wide child with 8 px left and right margins gives 116.
                measuredDimension[0] = view.measuredWidth + lp.leftMargin + lp.rightMargin
                measuredDimension[1] = view.measuredHeight + lp.bottomMargin + lp.topMargin
                // Returns the view to the recycler once its size has been read.
                recycler.recycleView(view)
            }
        } catch (e: Exception) {
            // A failure only prints the stack trace, and the caller goes on with whatever the
            // array already held.
            e.printStackTrace()
        }
    }
}
