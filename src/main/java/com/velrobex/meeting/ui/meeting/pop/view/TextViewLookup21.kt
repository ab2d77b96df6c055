/*
 * Finds the tv_all_mute TextView in the MeetingLiveMemberView each time it is invoked, with no
 * caching.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.TextView
import com.velrobex.meeting.R

class TextViewLookup21(
    private val meetingLiveMemberView: MeetingLiveMemberView,
) : Function0<TextView> {

    override fun invoke(): TextView = meetingLiveMemberView.findViewById(R.id.tv_all_mute)
}
