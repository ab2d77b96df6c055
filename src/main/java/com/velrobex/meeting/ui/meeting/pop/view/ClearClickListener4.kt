/*
 * A function object that removes the held view's click listener when it is invoked.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

class ClearClickListener4(private val solvaLio: View) : () -> Unit {
    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}
