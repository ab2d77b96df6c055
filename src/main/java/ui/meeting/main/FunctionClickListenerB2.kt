/*
 * Wraps a function as a click listener, passing it the clicked view.
 */
package ui.meeting.main

import android.view.View

class FunctionClickListenerB2(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(clickView: View) {
        function(clickView)
    }
}
