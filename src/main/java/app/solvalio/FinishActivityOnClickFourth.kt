/*
 * Finishes the activity passed at construction whenever invoked; the clicked view plays no part.
 */
package app.solvalio

import android.app.Activity
import android.view.View

class FinishActivityOnClickFourth(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
