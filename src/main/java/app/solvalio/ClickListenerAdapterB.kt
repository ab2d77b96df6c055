/*
 * Adapts a plain view lambda into an OnClickListener, forwarding each click unchanged.
 */
package app.solvalio

import android.view.View

class ClickListenerAdapterB (private val function: (view:View)->Unit):View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
