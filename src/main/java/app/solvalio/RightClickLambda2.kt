/*
 * Turns a no-argument callback into a (View) -> Unit click handler by discarding the clicked view.
 */
package app.solvalio

import android.view.View

class RightClickLambda2(val rightClickListener : (()->Unit)) :  ((View) -> Unit) {

    override fun invoke(view: View) {
        rightClickListener()
    }
}
