/*
 * Calls onClick with the given view directly; nothing in this function actually suspends.
 */
package app.solvalio

import android.view.View

suspend fun ClickSuspendAction(onClick: (View) -> Unit, thisClick: View) {
    onClick(thisClick)
}
