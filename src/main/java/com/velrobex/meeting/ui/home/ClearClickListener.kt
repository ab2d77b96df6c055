package com.velrobex.meeting.ui.home

import android.view.View

class ClearClickListener(private val view: View) : () -> Unit {
    override fun invoke() {
        // Runs on channel close, so the view no longer references this scope.
        view.setOnClickListener(null)
    }

}
