/*
 * When invoked, sets the held view's click listener to null, stopping click delivery.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class ClearClickListenerAltTwo(private val view: View) : () -> Unit {
    override fun invoke() {
        view.setOnClickListener(null)
    }

}
