/*
 * Click handler that finishes the held activity whenever invoked, ignoring the view.
 */
package app.solvalio

import android.app.Activity
import android.view.View

class ActivityFinisher3(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) { activity.finish() }
}
