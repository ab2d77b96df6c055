/*
 * Clears the view's click listener when the producer's channel closes.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

internal class SettingSolvaLio6Clear(
    private val solvaLio: View
) : Function0<Unit> {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
