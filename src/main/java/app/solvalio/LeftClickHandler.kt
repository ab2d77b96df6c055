/*
 * Adapts a no-argument listener into a view-click function, discarding the clicked view.
 */
package app.solvalio

import android.view.View

class LeftClickHandler(private val leftClickListener: () -> Unit) : (View) -> Unit {
    override fun invoke(p1: View) {
        return leftClickListener()
    }
}
