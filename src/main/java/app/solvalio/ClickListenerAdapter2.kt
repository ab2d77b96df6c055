/*
 * Adapts a Kotlin (View) -> Unit function into a View.OnClickListener by forwarding each click to
 * it.
 */
package app.solvalio

import android.view.View

class ClickListenerAdapter2(val v : ((View) -> Unit)) : View.OnClickListener {
    override fun onClick(view: View) {
        v(view)
    }
}
