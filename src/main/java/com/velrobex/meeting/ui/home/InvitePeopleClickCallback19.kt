/*
 * Adapts a Kotlin function to View.OnClickListener, forwarding each clicked view.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class InvitePeopleClickCallback19(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}
