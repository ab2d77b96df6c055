/*
 * Adapts a view function into a View.OnClickListener, passing each clicked view through.
 */
package app.solvalio

import android.view.View

class ClickForwarder29(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) { function(view) }
}
