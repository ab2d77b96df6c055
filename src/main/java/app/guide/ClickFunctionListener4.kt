/*
 * Bridges View.OnClickListener to a function value and invokes it with the clicked view.
 */
package app.guide

import android.view.View

private class ClickFunctionListener4(val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        onClick.invoke(v)
    }
}
