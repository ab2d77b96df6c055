/*
 * Function-typed click handler that finishes the held activity on invoke, whichever view was
 * clicked.
 */
package app.solvalio

import android.app.Activity
import android.view.View

class FinishActivityClickHandler(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }

}
