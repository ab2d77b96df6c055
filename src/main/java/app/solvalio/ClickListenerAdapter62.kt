/*
 * Adapts a Kotlin function to a click listener, passing each clicked view straight to it.
 */
package app.solvalio

import android.view.View

class ClickListenerAdapter62(function: (View) -> Unit) : View.OnClickListener {
  private val function: (View) -> Unit

  override fun onClick(view: View) {
    function.invoke(view)
  }

  init {
    this.function = function
  }
}
