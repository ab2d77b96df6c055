package statelayout

import androidx.annotation.LayoutRes
import com.drake.statelayout.StateConfig

/** App-wide StateLayout defaults, handed on to StateLayout's own StateConfig. */
object StateLayoutConfig {

    fun setEmptyLayout(@LayoutRes layout: Int) {
        StateConfig.setEmptyLayout(layout)
    }
}
