package com.velrobex.meeting.ui.home

import android.view.View

/**
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view through.
 * Adapts a (View) -> Unit into View.OnClickListener, forwarding the clicked view.
 */
class ClickDelegate(private val handler: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        handler(v)
    }
}
