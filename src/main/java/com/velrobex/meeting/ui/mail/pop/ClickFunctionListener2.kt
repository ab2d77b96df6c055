package com.velrobex.meeting.ui.mail.pop

import android.view.View

/**
 * Adapts a plain lambda to View.OnClickListener, passing the clicked view through unchanged.
 */
internal class ClickFunctionListener2(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        function(clickedView)
    }
}
