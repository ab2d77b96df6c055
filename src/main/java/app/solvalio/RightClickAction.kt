/*
 * Wraps a no-argument listener so it runs as a click handler, ignoring the view.
 */
package app.solvalio

import android.view.View

class RightClickAction(private val rightClickListener: () -> Unit) : (View) -> Unit {
    override fun invoke(p1: View) {
        return rightClickListener()
    }
}
