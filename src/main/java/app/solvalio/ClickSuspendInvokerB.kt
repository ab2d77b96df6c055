/*
 * Runs a non-suspending click handler on the view from a coroutine.
 */
package app.solvalio

import android.view.View

suspend fun ClickSuspendInvokerB(onClick:(view:View)->Unit,view: View) {
    onClick(view)
}
