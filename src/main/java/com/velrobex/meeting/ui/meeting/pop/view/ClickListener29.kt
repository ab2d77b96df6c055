/*
 * Wraps a (View) -> Unit function as a View.OnClickListener that forwards each clicked view.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

class ClickListener29(
    private val function: (View) -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View): Unit = function(view)
}
