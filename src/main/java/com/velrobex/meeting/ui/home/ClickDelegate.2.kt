package com.velrobex.meeting.ui.home

import android.view.View

/**
 * Adapts a (View) -> Unit into View.OnClickListener, forwarding the clicked view.
 */
class ClickDelegate(private val function: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }


}
