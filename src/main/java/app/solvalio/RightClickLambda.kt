/*
 * Wraps a no-argument callback as a view handler that ignores the clicked view.
 */
package app.solvalio

import android.view.View

fun RightClickLambda(rightClickListener:()->Unit):(view: View) -> Unit {
    //invoke function
    return {rightClickListener()}
}
