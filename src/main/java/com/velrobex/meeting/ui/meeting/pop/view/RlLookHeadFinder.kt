/*
 * Looks up the rlLookHead RelativeLayout inside the given MeetingMemberHeadInfoRightView each time
 * the function is invoked.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.RelativeLayout
import com.velrobex.meeting.R

class RlLookHeadFinder(
    private val view: MeetingMemberHeadInfoRightView
) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout = view.findViewById(R.id.rlLookHead)
}
