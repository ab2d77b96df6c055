/*
 * Finds the img_dell ImageView inside the MeetingLiveMemberView each time it is invoked.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.ImageView
import com.velrobex.meeting.R

class ImageViewLookup3(
    private val meetingLiveMemberView: MeetingLiveMemberView,
) : Function0<ImageView> {

    override fun invoke(): ImageView = meetingLiveMemberView.findViewById(R.id.img_dell)
}
