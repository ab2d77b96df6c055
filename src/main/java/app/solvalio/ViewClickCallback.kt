/*
 * Adapts a Kotlin (View) -> Unit callback to View.OnClickListener, passing the clicked view
 * through.
 */
package app.solvalio

import android.view.View

class ViewClickCallback(private val callback: (v: View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
