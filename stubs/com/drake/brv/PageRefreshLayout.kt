// Stand-in for BRV (com.drake.brv.PageRefreshLayout): the pages use it only as a SmartRefreshLayout (refresh, load more, finish).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout : SmartRefreshLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
