// Stand-in for RWidgetHelper (com.ruffian.library.widget.RView): a View whose helper sets its background colour and corners.
package com.ruffian.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val helper: RHelper by lazy { RHelper(this) }
}
