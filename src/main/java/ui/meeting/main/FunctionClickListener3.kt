/*
 * Adapts a function into a click listener that receives the clicked view.
 */
package ui.meeting.main

import android.view.View

class FunctionClickListener3(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(clickView: View) {
        function(clickView)
    }
}
