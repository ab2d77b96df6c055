package com.velrobex.meeting.ui.home

import android.view.View

/**
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view through.
 */
class ClickDelegate(private val handler: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        handler(v)
    }
}
