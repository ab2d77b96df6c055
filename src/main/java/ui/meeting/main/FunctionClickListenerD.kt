/*
 * Exposes a function as a click listener, called with the clicked view.
 */
package ui.meeting.main

import android.view.View

class FunctionClickListenerD(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(clickView: View) {
        function(clickView)
    }
}
