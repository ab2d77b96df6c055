/*
 * An invokable close action that unbinds the view's click listener by setting it to null.
 */
package app.guide

import android.view.View

private class SolvaLioUnbinder5(private val solvaLio: View) : Function0<Unit> {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
