/*
 * Caps a RecyclerView's height at a value read from its styled attributes, which defaults to 200
 * pixels when the attribute is absent.
 */
package com.velrobex.meeting.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.velrobex.meeting.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

    var MAX_HEIGHT = 0f

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView).run {
            MAX_HEIGHT = getDimension(0, 200f)
            recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Replaces the parent's height spec entirely, so even an exact height becomes at most
        // MAX_HEIGHT, and toInt drops any fraction.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(MAX_HEIGHT.toInt(), MeasureSpec.AT_MOST))
    }

    companion object {
        private const val TAG = "MaxHeightRecyclerView"
    }

}
