/*
 * A view callback that ignores the clicked view and runs the no-argument listener.
 */
package app.solvalio

import android.view.View
import kotlin.jvm.internal.Lambda

class LeftClickLambda(private val leftClickListener: () -> Unit) : Lambda<Unit>(1), (View) -> Unit {
  override operator fun invoke(it: View) {
    leftClickListener.invoke()
  }
}
