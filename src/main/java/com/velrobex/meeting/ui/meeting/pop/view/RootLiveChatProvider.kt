/*
 * Supplies, on each call, the chat-history view's RRelativeLayout with id rrRootLiveChat, throwing
 * if the lookup returns null.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R
import com.ruffian.library.widget.RRelativeLayout

class RootLiveChatProvider(
    private val view: MeetingChatHistoryView
) : () -> RRelativeLayout {
    override fun invoke(): RRelativeLayout = view.findViewById<RRelativeLayout>(R.id.rrRootLiveChat)!!
}
