/*
 * A one-argument view callback that ignores the view and finishes the captured activity.
 */
package app.solvalio

import android.app.Activity
import android.view.View
import kotlin.jvm.internal.Lambda

class FinishActivityLambda(private val activity: Activity) : Lambda<Unit>(1), (View) -> Unit {
  override operator fun invoke(it: View) {
    activity.finish()
  }
}
