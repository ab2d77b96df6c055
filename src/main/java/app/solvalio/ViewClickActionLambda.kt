/*
 * Calls the given click handler with the view, inlined at each call site.
 */
package app.solvalio

import android.view.View

@Suppress("NOTHING_TO_INLINE")
inline fun ViewClickActionLambda(onClick: (view: View) -> Unit, view: View) {
    onClick(view)
}
