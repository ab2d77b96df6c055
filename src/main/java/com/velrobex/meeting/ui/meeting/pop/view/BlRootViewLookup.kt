/*
 * Finds the blRootView layout in the owning member info view again on every call.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R
import com.ruffian.library.widget.RLinearLayout

private class BlRootViewLookup(
    private val owner: MeetingMemberHeadInfoRightView,
) : () -> RLinearLayout {
    override fun invoke(): RLinearLayout = owner.findViewById<RLinearLayout>(R.id.blRootView)
}
