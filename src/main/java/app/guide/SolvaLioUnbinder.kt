/*
 * A Function0 that detaches any click listener from the held view when invoked.
 */
package app.guide

import android.view.View

internal class SolvaLioUnbinder(private val solvaLio: View) : Function0<Unit> {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
