/*
 * Adapts a (View) -> Unit function to OnClickListener; a null view throws.
 */
package ui.meeting.main

import android.view.View

class FunctionClickListenerB(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        function(v!!)
    }
}
