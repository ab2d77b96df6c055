/*
 * Detaches the view's click listener once the click channel closes, so the view stops emitting
 * clicks.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

internal class SettingSolvaLio24Clear(
    private val solvaLio: View
) : Function0<Unit> {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
