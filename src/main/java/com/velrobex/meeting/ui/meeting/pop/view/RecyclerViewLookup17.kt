/*
 * Resolves the rv_member RecyclerView from the MeetingLiveMemberView when invoked; the lookup is
 * repeated on every call.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import androidx.recyclerview.widget.RecyclerView
import com.velrobex.meeting.R

class RecyclerViewLookup17(
    private val meetingLiveMemberView: MeetingLiveMemberView,
) : Function0<RecyclerView> {

    override fun invoke(): RecyclerView = meetingLiveMemberView.findViewById(R.id.rv_member)
}
