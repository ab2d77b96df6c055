/*
 * Finds the llChatHint LinearLayout inside the chat view on each call and throws a
 * NullPointerException if it is absent.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.LinearLayout
import com.velrobex.meeting.R

class MeetingChatHistoryView24(
    private val chatView: MeetingChatHistoryView
) : Function0<LinearLayout> {
    override fun invoke(): LinearLayout {
        return chatView.findViewById<LinearLayout>(R.id.llChatHint)!!
    }
}
