/*
 * Suspend infix helper that runs the lambda once, immediately, on this view.
 */
package app.guide

import android.view.View

typealias OnClick = (View) -> Unit

suspend infix fun View.onClick(onClick: OnClick) {
    onClick.invoke(this)
}
