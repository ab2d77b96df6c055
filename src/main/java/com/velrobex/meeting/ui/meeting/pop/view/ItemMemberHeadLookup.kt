/*
 * Finds the itemMemberHead circle view in the owning member info view again on every call.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.CircleTextView

private class ItemMemberHeadLookup(
    private val owner: MeetingMemberHeadInfoRightView,
) : () -> CircleTextView {
    override fun invoke(): CircleTextView = owner.findViewById(R.id.itemMemberHead)
}
