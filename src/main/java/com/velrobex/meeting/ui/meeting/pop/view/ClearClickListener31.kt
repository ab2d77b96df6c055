/*
 * Clears the captured view's click listener each time it is invoked.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

class ClearClickListener31(
    private val solvaLio: View,
) : Function0<Unit> {

    override fun invoke(): Unit = solvaLio.setOnClickListener(null)
}
