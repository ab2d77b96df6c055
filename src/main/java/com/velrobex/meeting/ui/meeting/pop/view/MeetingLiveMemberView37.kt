package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

/**
 * Adapts a Kotlin function to View.OnClickListener and passes the clicked view straight through.
 */
class MeetingLiveMemberView37(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}
