/*
 * Looks up rcChatView in the owner on each call; the !! throws NullPointerException if that id is
 * missing from the owner's hierarchy.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import androidx.recyclerview.widget.RecyclerView
import com.velrobex.meeting.R

/**
 * 从当前 View 中查找 rcChatView。
 */
class RcChatViewProvider(private val owner: MeetingChatHistoryView) :
    () -> RecyclerView {

    override fun invoke(): RecyclerView {
        return owner.findViewById<RecyclerView>(R.id.rcChatView)!!
    }
}
