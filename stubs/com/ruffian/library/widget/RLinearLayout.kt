// Stand-in for RWidgetHelper (com.ruffian.library.widget.RLinearLayout): a LinearLayout whose helper sets its background colour and corners.
package com.ruffian.library.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class RLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val helper: RHelper by lazy { RHelper(this) }
}
