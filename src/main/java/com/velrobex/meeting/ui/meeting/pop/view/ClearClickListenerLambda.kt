/*
 * When called, removes the view's click listener, for use as a cleanup callback.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

internal class ClearClickListenerLambda(
    private val solvaLio: View,
) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
