/*
 * Adapts a plain (View) -> Unit function into a View.OnClickListener, passing each clicked view
 * straight through.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

internal class ClickListener1(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
