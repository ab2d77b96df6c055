/*
 * Adapts a Kotlin lambda into a View.OnClickListener, passing the clicked view.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class ViewClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(p0: View) {
        action(p0)
    }
}
