/*
 * Wraps a lambda as a View.OnClickListener; View.onClick installs it, replacing any earlier
 * listener.
 */
package app.guide

import android.view.View

class OnClickAdapter private constructor(val block: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = block(v)

    companion object {
        fun View.onClick(block: (View) -> Unit) {
            setOnClickListener(OnClickAdapter(block))
        }
    }
}
