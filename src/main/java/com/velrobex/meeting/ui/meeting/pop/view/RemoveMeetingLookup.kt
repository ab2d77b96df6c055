/*
 * Finds the rlRemoveMeeting layout in the owning member info view again on every call.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.RelativeLayout
import com.velrobex.meeting.R

private class RemoveMeetingLookup(
    private val owner: MeetingMemberHeadInfoRightView,
) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout = owner.findViewById(R.id.rlRemoveMeeting)
}
