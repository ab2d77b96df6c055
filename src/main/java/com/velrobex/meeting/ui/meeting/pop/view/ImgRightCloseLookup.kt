/*
 * Finds the imgRightClose image in the owning member info view again on every call.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.ImageView
import com.velrobex.meeting.R

private class ImgRightCloseLookup(
    private val owner: MeetingMemberHeadInfoRightView,
) : () -> ImageView {
    override fun invoke(): ImageView = owner.findViewById(R.id.imgRightClose)
}
