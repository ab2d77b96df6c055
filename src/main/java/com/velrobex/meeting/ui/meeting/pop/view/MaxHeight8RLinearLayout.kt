/*
 * A LinearLayout that caps its measured height at 70% of the screen height. The cap is computed
 * once, when the view is built. onMeasure rewrites only the height spec before handing off to
 * LinearLayout, so the width is measured as usual. The class also keeps a per-id cache of
 * findViewById results that lasts until clearViewCache.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils

class MaxHeight8RLinearLayout : LinearLayout {

    /**
     * Stays 0 until the three-argument constructor runs; both shorter constructors chain into it.
     */
    private var maxHeight: Int = 0
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * A null context throws here through !!.
     */
    constructor(context: Context?) : this(context!!, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context!!, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        updateMaxHeight()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecNew = heightMeasureSpec

        // 获取高度模式和大小
        val modeHeight = MeasureSpec.getMode(heightMeasureSpecNew)
        // EXACTLY and AT_MOST clamp and keep their mode, so an EXACTLY spec stays exact
        // but no taller than maxHeight. UNSPECIFIED becomes AT_MOST maxHeight.
        var sizeHeight = MeasureSpec.getSize(heightMeasureSpecNew)

        // 处理不同的高度测量模式
        when {
            modeHeight == MeasureSpec.EXACTLY -> {
                // Example: EXACTLY 1600 with a cap of 1400 becomes EXACTLY 1400; EXACTLY 1200
                // stays as it is.
                sizeHeight = sizeHeight.coerceAtMost(maxHeight)
            }
            modeHeight == MeasureSpec.UNSPECIFIED -> {
                // Example: on a 2000px screen the cap is 1400, so the content wraps at up to
                // 1400px.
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

    // 方法：更新最大高度（屏幕高度的70%）
    fun updateMaxHeight() {
        // Example: 2400 * 0.7 gives 1680; fractions are truncated. This method does not request a
        // layout, so a new cap only applies at the next measure pass.
        maxHeight = (ScreenUtils.getScreenHeight() * 0.7).toInt()
    }

    // 方法：清理视图缓存
    fun clearViewCache() {
        viewCache.clear()
    }

    // 方法：获取视图，并缓存
    fun getCachedView(id: Int): View? {
        // Only found views are stored, so a missing id repeats the lookup on every call.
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
