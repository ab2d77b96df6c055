/*
 * Suspend infix helper that runs the lambda once, immediately, on this view.
 */
package app.guide

import android.view.View

typealias OnClick2 = (View) -> Unit

suspend infix fun View.ClickSuspendLambda(onClick: OnClick2) {
    onClick.invoke(this)
}
