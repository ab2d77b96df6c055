/*
 * Looks up the mBlSend RTextView in the chat view every time it is invoked and fails with a
 * NullPointerException when missing.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R
import com.ruffian.library.widget.RTextView

class MeetingChatHistoryView26(
    private val chatView: MeetingChatHistoryView
) : Function0<RTextView> {
    override fun invoke(): RTextView {
        return chatView.findViewById<RTextView>(R.id.mBlSend)!!
    }
}
