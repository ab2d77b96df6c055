/*
 * Finds the et_search EditText in the chat view on every invocation; the non-null assertion throws
 * if none exists.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.EditText
import com.velrobex.meeting.R

class MeetingChatHistoryView30(
    private val chatView: MeetingChatHistoryView
) : Function0<EditText> {
    override fun invoke(): EditText {
        return chatView.findViewById<EditText>(R.id.et_search)!!
    }
}
