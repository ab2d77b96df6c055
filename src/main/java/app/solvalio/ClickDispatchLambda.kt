/*
 * Suspending helper that calls the given click callback with the view on the caller's coroutine.
 */
package app.solvalio

import android.view.View

suspend fun ClickDispatchLambda(v: View, onClick: ((View) -> Unit)) {
    onClick(v)
}
