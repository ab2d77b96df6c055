/*
 * When invoked, clears the held view's click listener, ending click delivery.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class InvitePeopleFlowUnregister21(private val view: View) : () -> Unit {
    override fun invoke() {
        view.setOnClickListener(null)
    }
}
