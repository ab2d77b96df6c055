/*
 * Click action, usable anywhere a (View) -> Unit is expected, that finishes the held activity and
 * ignores the view.
 */
package app.solvalio

import android.app.Activity
import android.view.View

class FinishActivityClickAction(private val activity: Activity) : ((View) -> Unit) {
    override fun invoke(view: View) {
        activity.finish()
    }

}
