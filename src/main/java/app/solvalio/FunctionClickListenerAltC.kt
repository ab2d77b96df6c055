/*
 * Turns a function into a View.OnClickListener that forwards each clicked view to it.
 */
package app.solvalio

import android.view.View

class FunctionClickListenerAltC(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
