/*
 * Adapts a (View) -> Unit lambda to View.OnClickListener, forwarding each clicked view.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class ClickAdapterAlt(private val onClick: (View) -> Unit) : View.OnClickListener {

    override fun onClick(p0: View) {
        onClick.invoke(p0)
    }

}
