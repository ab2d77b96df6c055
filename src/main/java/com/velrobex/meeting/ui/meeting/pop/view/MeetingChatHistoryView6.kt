/*
 * Looks up the mEmojiView RecyclerView in the chat view every time it is invoked; the lookup
 * throws when the view is missing.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import androidx.recyclerview.widget.RecyclerView
import com.velrobex.meeting.R

class MeetingChatHistoryView6(
    private val chatView: MeetingChatHistoryView
) : Function0<RecyclerView> {
    override fun invoke(): RecyclerView {
        return chatView.findViewById<RecyclerView>(R.id.mEmojiView)!!
    }
}
