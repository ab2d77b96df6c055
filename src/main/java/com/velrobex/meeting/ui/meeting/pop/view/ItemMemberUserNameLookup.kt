/*
 * Finds the itemMemberUserName text in the owning member info view again on every call.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.TextView
import com.velrobex.meeting.R

private class ItemMemberUserNameLookup(
    private val owner: MeetingMemberHeadInfoRightView,
) : () -> TextView {
    override fun invoke(): TextView = owner.findViewById(R.id.itemMemberUserName)
}
