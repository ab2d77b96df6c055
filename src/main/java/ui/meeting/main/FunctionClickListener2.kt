/*
 * Adapts a (View) -> Unit function into a View.OnClickListener for each click.
 */
package ui.meeting.main

import android.view.View

/**
 * 把点击转交给 fn
 */
class FunctionClickListener2(private val fn: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        fn(v!!)
    }
}
