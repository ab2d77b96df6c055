/*
 * Returns the llBottomMemberRoot view from the MeetingLiveMemberView, typed as
 * MaxHeightRLinearLayout, on each invocation.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R

class LinearLayoutLookup11(
    private val meetingLiveMemberView: MeetingLiveMemberView,
) : Function0<MaxHeightRLinearLayout> {

    override fun invoke(): MaxHeightRLinearLayout =
        meetingLiveMemberView.findViewById(R.id.llBottomMemberRoot)
}
