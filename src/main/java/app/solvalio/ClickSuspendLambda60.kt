package app.solvalio

import android.view.View

/**
 * Suspend wrapper around a plain callback; the callback runs inline and never suspends.
 */
class ClickSuspendLambda60(
    private val onClick: (View) -> Unit,
    private val this_click: View
) : suspend (View) -> Unit {

  // The emitted view is ignored; the captured view is handed to the callback.
  override suspend fun invoke(view: View) {
    onClick.invoke(this_click)
  }
}
