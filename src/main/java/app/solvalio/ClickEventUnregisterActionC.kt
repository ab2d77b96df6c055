/*
 * Builds a cleanup lambda for awaitClose that clears a view's click listener.
 */
package app.solvalio

import android.view.View

inline fun ClickEventUnregisterActionC(view: View)= {view.setOnClickListener(null)}
