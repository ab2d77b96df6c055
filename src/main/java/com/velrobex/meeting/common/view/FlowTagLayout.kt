/*
 * Wraps its children into rows, as text wraps. onMeasure and onLayout make the same pass: each
 * visible child goes after the previous one plus childSpacing, and a new row starts, rowSpacing
 * lower, when the child would run past the inner width. setTags rebuilds the children as TagViews
 * from a list of strings. A tap passes the index to the listener and then repaints every tag from
 * its view's isSelected.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.velrobex.meeting.R
import com.velrobex.meeting.common.bean.FlowTag
import kotlin.math.max

/**
 * Lays its children out left to right and wraps them into rows. setTags fills it with one TagView
 * per text; a tap reports the tag's index, and the tags are then repainted from their selected
 * state, which the click listener sets.
 */
class FlowTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val childSpacing: Int
    private val rowSpacing: Int
    private var tagClickListener: ((Int) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FlowTagLayout)
        // The "auto" enum values are negative and count as no spacing.
        childSpacing = a.getLayoutDimension(R.styleable.FlowTagLayout_flChildSpacing, 0).coerceAtLeast(0)
        rowSpacing = a.getLayoutDimension(R.styleable.FlowTagLayout_flRowSpacing, 0).coerceAtLeast(0)
        a.recycle()
    }

    fun setTags(tags: List<String>) {
        removeAllViews()
        tags.forEachIndexed { index, name ->
            val tagView = TagView(context)
            tagView.bindTag(index, FlowTag(index.toString(), name)) { position, _ ->
                tagClickListener?.invoke(position)
                // refreshTags pairs child i with tags[i] by position, using the list captured by
                // this setTags call.
                refreshTags(tags)
            }
            addView(tagView)
        }
    }

    fun setTagClickListener(listener: (Int) -> Unit) {
        tagClickListener = listener
    }

    private fun refreshTags(tags: List<String>) {
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? TagView ?: continue
            child.updateCheckedState(FlowTag(i.toString(), tags[i], child.isSelected))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // An UNSPECIFIED width sets no limit to wrap against, so measuring puts everything on one
        // row. onLayout later wraps against the width it is actually given.
        val wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 puts a child wider than the whole row on a row of its own, with no empty row
            // before it. Example: with maxWidth 300, spacing 10 and three children of width 120,
            // the third would start at x 260 and end at 380, so it moves to the next row.
            if (wraps && x > 0 && x + child.measuredWidth > maxWidth) {
                y += rowHeight + rowSpacing
                x = 0
                rowHeight = 0
            }
            // The width is taken before childSpacing is added, so the trailing spacing of a row is
            // not counted.
            widest = max(widest, x + child.measuredWidth)
            x += child.measuredWidth + childSpacing
            rowHeight = max(rowHeight, child.measuredHeight)
        }
        // The height is the last row's top plus its tallest child. resolveSize caps each value at
        // an AT_MOST limit or replaces it with an EXACTLY size.
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Applies the same wrap rule as onMeasure, but always, against the width given here.
            // The sizes come from the last measure pass.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                y += rowHeight + rowSpacing
                x = 0
                rowHeight = 0
            }
            val left = paddingLeft + x
            val top = paddingTop + y
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + childSpacing
            rowHeight = max(rowHeight, child.measuredHeight)
        }
    }
}
