/*
 * Callback that detaches any click listener from the wrapped view.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

class ClearClickListenerActionOther(private val solvaLio: View) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
