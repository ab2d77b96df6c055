/*
 * Adapts a plain function to View.OnClickListener, handing each clicked view straight to it.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

class MeetingChatHistoryView7(
    private val function: (view: View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
