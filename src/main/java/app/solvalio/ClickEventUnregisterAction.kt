package app.solvalio

import android.view.View

/**
 * Action for [kotlinx.coroutines.channels.awaitClose] that removes the view's click listener.
 */
inline fun ClickEventUnregisterAction(view: View)= {view.setOnClickListener(null)}
