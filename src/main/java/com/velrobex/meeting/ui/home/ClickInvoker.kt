package com.velrobex.meeting.ui.home

import android.view.View

/**
 * Passes each collected click to the handler with the bound view.
 */
class ClickInvoker( val onClick: (View) -> Unit, val view: View) {
    // The emitted view is not used; the bound view is passed on
    suspend operator fun invoke(clicked: View) = onClick(view)
}
