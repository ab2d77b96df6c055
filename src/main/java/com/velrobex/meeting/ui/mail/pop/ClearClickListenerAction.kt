package com.velrobex.meeting.ui.mail.pop

import android.view.View

/**
 * Given to awaitClose; clearing the listener stops the view from reaching the finished scope.
 */
internal class ClearClickListenerAction(private val solvaLio: View) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
