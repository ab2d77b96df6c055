/*
 * Finds the imgRightClose image inside the given member view on each call; the !! throws if it is
 * absent.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.ImageView
import com.velrobex.meeting.R

class RightCloseIconProvider(private val view: MeetingLiveMemberView) : () -> ImageView {
    override fun invoke(): ImageView {
        return view.findViewById<ImageView>(R.id.imgRightClose)!!
    }
}
