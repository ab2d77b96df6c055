package com.velrobex.meeting.common.pop

import android.view.View

/**
 * Clears whatever listener the view holds at that moment, not only SolvaLio20Listener.
 */
class SolvaLio20Unbind(private val solvaLio: View) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
