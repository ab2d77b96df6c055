/*
 * When invoked, sets the held view's click listener to null, removing any listener it had.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

internal class ClickUnregister21(
    private val thisSolvaLio: View
) : () -> Unit {
    override fun invoke() {
        thisSolvaLio.setOnClickListener(null)
    }
}
