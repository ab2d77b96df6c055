/*
 * Removes the click listener from the held View when invoked.
 */
package com.velrobex.meeting.common.pop

import android.view.View

internal class ClearClickListenerAction(private val solvaLio: View) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
