/*
 * Looks up the BLView with id view in the given MeetingLiveMemberView each time it is invoked.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R
import com.noober.background.view.BLView

class BlViewLookup1(
    private val meetingLiveMemberView: MeetingLiveMemberView,
) : Function0<BLView> {

    override fun invoke(): BLView = meetingLiveMemberView.findViewById(R.id.view)
}
