/*
 * Click function that calls the stored listener on every invoke; the view is unused.
 */
package app.solvalio

import android.view.View

class RightClickHandler(private val rightClickListener: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        rightClickListener()
    }
}
