/*
 * A LinearLayout that caps its measured height at either the full screen height or the screen
 * height minus 120dp. It starts with the reduced cap. onMeasure clamps EXACTLY and AT_MOST heights
 * and turns UNSPECIFIED into AT_MOST at the cap. setMaxHeightIsFull switches the cap and requests
 * a new layout. A per-id cache keeps findViewById results until clearViewCache is called.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import util.DensityUtils

class MaxHeightRLinearLayout : LinearLayout {

    private var maxHeight: Int = 0
    private val viewCache = mutableMapOf<Int, View>()

    constructor(context: Context?) : this(context!!, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context!!, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        // Every instance starts with the reduced cap until setMaxHeightIsFull(true) is called.
        updateMaxHeight(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecNew = heightMeasureSpec

        // 获取高度模式和大小
        val modeHeight = MeasureSpec.getMode(heightMeasureSpecNew)
        var sizeHeight = MeasureSpec.getSize(heightMeasureSpecNew)

        // 处理不同的高度测量模式
        when {
            // EXACTLY and AT_MOST are clamped to maxHeight and keep their mode in the rebuilt
            // spec. UNSPECIFIED becomes AT_MOST maxHeight.
            modeHeight == MeasureSpec.EXACTLY -> {
                sizeHeight = sizeHeight.coerceAtMost(maxHeight)
            }
            modeHeight == MeasureSpec.UNSPECIFIED -> {
                // Example: with a cap of 1640, a parent that gives no limit ends up with the
                // content wrapped at up to 1640px.
                sizeHeight = maxHeight
            }
            modeHeight == MeasureSpec.AT_MOST -> {
                sizeHeight = sizeHeight.coerceAtMost(maxHeight)
            }
        }

        // 设置修改后的 heightMeasureSpec
        heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(
            sizeHeight,
            if (modeHeight == MeasureSpec.UNSPECIFIED) MeasureSpec.AT_MOST else modeHeight
        )

        // 调用父类的 onMeasure
        super.onMeasure(widthMeasureSpec, heightMeasureSpecNew)
    }

    // 方法：用于手动更新最大高度
    fun setMaxHeightIsFull(isFull: Boolean) {
        updateMaxHeight(isFull)
        // A new cap changes the measured height, so the view is measured and laid out again.
        requestLayout()
    }
    // 全屏时为屏幕高度，否则减去120
    fun updateMaxHeight(isFull: Boolean) {
        // Unlike setMaxHeightIsFull, calling this directly stores the cap without requesting a
        // layout.
        if (isFull){
            maxHeight = ScreenUtils.getScreenHeight()
        }else{
            // Example: on a 2000px screen, if dp2px(120) returns 360, the cap is 1640.
            maxHeight = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(120)
        }
    }

    // 方法：清理视图缓存
    fun clearViewCache() {
        viewCache.clear()
    }

    // 方法：获取视图，并缓存
    fun getCachedView(id: Int): View? {
        // A cache hit skips findViewById; misses are not stored, so a missing id is searched for
        // each time.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
