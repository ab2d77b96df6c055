/*
 * When run, removes the view's click listener; toolbarSolvaLio uses it as its close action.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

class ToolbarClearClickListener internal constructor(
    private val solvaLio: View
) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
