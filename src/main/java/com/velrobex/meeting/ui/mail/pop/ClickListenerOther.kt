/*
 * Wraps a (View) -> Unit function as a View.OnClickListener that forwards each click.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

class ClickListenerOther(
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
