// Stand-in for StateLayout (com.drake.statelayout.StateLayout): a FrameLayout that shows its content or a loading, empty or error view.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/** The child declared in the layout is the content; the other state views are inflated on first use. */
open class StateLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var status: Status = Status.CONTENT
        private set

    /**
     * Unlike the library, where unset loading and error layouts fall back to StateConfig defaults,
     * this stub has no such default, and showing either state while it is NO_ID throws
     * IllegalStateException.
     */
    @LayoutRes
    var loadingLayout: Int = View.NO_ID

    @LayoutRes
    var emptyLayout: Int = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.defaultEmptyLayout else field

    @LayoutRes
    var errorLayout: Int = View.NO_ID

    var stateChangedHandler: StateChangedHandler = StateChangedHandler

    private val stateViews = HashMap<Status, View>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) stateViews[Status.CONTENT] = getChildAt(0)
    }

    fun showLoading(tag: Any? = null) = show(Status.LOADING, tag)

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(next: Status, tag: Any?) {
        val previous = status
        val nextView = viewOf(next)
        status = next
        if (previous != next) stateViews[previous]?.let { stateChangedHandler.fadeOut(this, it, previous, tag) }
        stateChangedHandler.fadeIn(this, nextView, next, tag)
    }

    private fun viewOf(state: Status): View = stateViews.getOrPut(state) {
        val layout = when (state) {
            Status.LOADING -> loadingLayout
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            Status.CONTENT -> throw IllegalStateException("StateLayout has no content child")
        }
        check(layout != View.NO_ID) { "StateLayout has no ${state.name.lowercase()} layout" }
        LayoutInflater.from(context).inflate(layout, this, false)
    }
}
