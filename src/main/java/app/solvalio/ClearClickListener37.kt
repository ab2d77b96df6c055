/*
 * Callable that removes any click listener from the held view when invoked.
 */
package app.solvalio

import android.view.View

class ClearClickListener37(private val view: View) : () -> Unit {
    override fun invoke() { view.setOnClickListener(null) }
}
