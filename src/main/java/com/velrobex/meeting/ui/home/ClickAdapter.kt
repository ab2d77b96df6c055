/*
 * Wraps a Kotlin function as a View.OnClickListener, passing the clicked view through.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class ClickAdapter(private val onClick: (View) -> Unit) : View.OnClickListener {

    override fun onClick(p0: View) {
        onClick.invoke(p0)
    }

}
