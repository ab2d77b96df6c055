// Stand-in for StateLayout (com.drake.statelayout.StateConfig): app-wide defaults for every StateLayout.
package com.drake.statelayout

import android.view.View
import androidx.annotation.LayoutRes

object StateConfig {

    /** Used by each StateLayout that sets no empty layout of its own. */
    @LayoutRes
    internal var defaultEmptyLayout: Int = View.NO_ID

    @JvmStatic
    fun setEmptyLayout(@LayoutRes layout: Int) {
        defaultEmptyLayout = layout
    }
}
