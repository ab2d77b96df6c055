/*
 * Shared no-op click handler; invoking it with any view does nothing.
 */
package com.velrobex.meeting.ui.home

import android.view.View

object InvitePeopleEmptyClick23 : (View) -> Unit {
    override fun invoke(view: View) {}
}
