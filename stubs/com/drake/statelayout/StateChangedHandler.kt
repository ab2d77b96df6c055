// Stand-in for StateLayout (com.drake.statelayout.StateChangedHandler): how a StateLayout hides the old state view and shows the new one.
package com.drake.statelayout

import android.view.View

/**
 * The defaults switch at once; an implementation may animate and then hand on to them (the
 * companion is the default handler).
 */
interface StateChangedHandler {

    fun fadeOut(container: StateLayout, state: View, status: Status, tag: Any?) {
        // A delayed fade-out must not hide a view whose state has come back meanwhile.
        if (container.status != status) state.visibility = View.GONE
    }

    fun fadeIn(container: StateLayout, state: View, status: Status, tag: Any?) {
        if (state.parent == null) container.addView(state)
        state.visibility = View.VISIBLE
    }

    companion object : StateChangedHandler
}
