/*
 * Suspending wrapper that calls the given click handler with the view; nothing suspends.
 */
package app.solvalio

import android.view.View

suspend fun clickAction30(onClick: (View) -> Unit, view: View) {
    onClick(view)
}
