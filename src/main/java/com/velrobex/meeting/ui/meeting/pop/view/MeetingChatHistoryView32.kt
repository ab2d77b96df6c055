/*
 * Resolves the imgEmoji ImageView from the chat view on each call, throwing a NullPointerException
 * when it cannot be found.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.ImageView
import com.velrobex.meeting.R

class MeetingChatHistoryView32(
    private val chatView: MeetingChatHistoryView
) : Function0<ImageView> {
    override fun invoke(): ImageView {
        return chatView.findViewById<ImageView>(R.id.imgEmoji)!!
    }
}
