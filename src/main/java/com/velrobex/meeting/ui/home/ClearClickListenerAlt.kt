/*
 * Detaches the view's click listener when invoked, such as on channel close.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class ClearClickListenerAlt(private val view: View) : () -> Unit {
    override fun invoke() {
        view.setOnClickListener(null)
    }

}
