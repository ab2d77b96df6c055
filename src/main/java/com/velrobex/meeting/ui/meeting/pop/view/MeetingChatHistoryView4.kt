/*
 * Finds the mMaxHeightLayout MaxHeightRLinearLayout inside the chat view on each call and throws a
 * NullPointerException if it is absent.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R

class MeetingChatHistoryView4(
    private val chatView: MeetingChatHistoryView
) : Function0<MaxHeightRLinearLayout> {
    override fun invoke(): MaxHeightRLinearLayout {
        return chatView.findViewById<MaxHeightRLinearLayout>(R.id.mMaxHeightLayout)!!
    }
}
