/*
 * Turns a function into a click listener that gets the clicked view.
 */
package ui.meeting.main

import android.view.View

class FunctionClickListenerC(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(clickView: View) {
        function(clickView)
    }
}
