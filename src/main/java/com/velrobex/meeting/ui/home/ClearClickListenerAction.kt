/*
 * Detaches a view's click listener when invoked, for example on channel close.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class ClearClickListenerAction(private val view: View) : () -> Unit {
    override fun invoke() {
        view.setOnClickListener(null)
    }
}
