/*
 * Resolves the rrRootLiveMember view from the MeetingLiveMemberView as an RRelativeLayout each
 * time it is invoked.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R
import com.ruffian.library.widget.RRelativeLayout

class RelativeLayoutLookup24(
    private val meetingLiveMemberView: MeetingLiveMemberView,
) : Function0<RRelativeLayout> {

    override fun invoke(): RRelativeLayout = meetingLiveMemberView.findViewById(R.id.rrRootLiveMember)
}
