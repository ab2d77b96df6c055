/*
 * Finds the llSpaker1 layout in the owning member info view again on every call.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.LinearLayout
import com.velrobex.meeting.R

private class LlSpaker1Lookup(
    private val owner: MeetingMemberHeadInfoRightView,
) : () -> LinearLayout {
    override fun invoke(): LinearLayout = owner.findViewById(R.id.llSpaker1)
}
