/*
 * Returns the BLView with id view from the chat view, looked up fresh per call; a missing view
 * throws.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R
import com.noober.background.view.BLView

class MeetingChatHistoryView29(
    private val chatView: MeetingChatHistoryView
) : Function0<BLView> {
    override fun invoke(): BLView {
        return chatView.findViewById<BLView>(R.id.view)!!
    }
}
