/*
 * Adapts a Kotlin lambda to View.OnClickListener by passing the clicked view straight to it.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

class ViewClickListener(
    private val callback: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
