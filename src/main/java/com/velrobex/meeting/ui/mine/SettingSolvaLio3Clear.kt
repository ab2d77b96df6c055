/*
 * Runs when the click channel closes and detaches the view's click listener.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

internal class SettingSolvaLio3Clear(
    private val solvaLio: View
) : Function0<Unit> {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
