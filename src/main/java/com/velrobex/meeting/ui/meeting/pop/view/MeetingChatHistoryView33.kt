/*
 * Looks up the imgHintClose ImageView inside the chat view per invocation; a null lookup result
 * throws immediately.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.ImageView
import com.velrobex.meeting.R

class MeetingChatHistoryView33(
    private val chatView: MeetingChatHistoryView
) : Function0<ImageView> {
    override fun invoke(): ImageView {
        return chatView.findViewById<ImageView>(R.id.imgHintClose)!!
    }
}
