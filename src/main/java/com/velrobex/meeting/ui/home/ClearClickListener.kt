/*
 * Callback for awaitClose that removes the view's click listener.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class ClearClickListener(private val view: View) : () -> Unit {
    override fun invoke() {
        view.setOnClickListener(null)
    }

}
