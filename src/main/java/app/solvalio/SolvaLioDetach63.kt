/*
 * A no-argument callback that clears the captured view's click listener by setting null.
 */
package app.solvalio

import android.view.View
import kotlin.jvm.internal.Lambda

class SolvaLioDetach63(private val this_solvaLio: View) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    this_solvaLio.setOnClickListener(null)
  }
}
