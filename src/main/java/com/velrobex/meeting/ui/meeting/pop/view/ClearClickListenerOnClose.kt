/*
 * Removes any click listener from the wrapped view each time the instance is invoked as a
 * function.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

class ClearClickListenerOnClose(
    private val solvaLio: View
) : () -> Unit {
    override fun invoke() {
        clearClickListener()
    }

    private fun clearClickListener() {
        solvaLio.setOnClickListener(null)
    }
}
