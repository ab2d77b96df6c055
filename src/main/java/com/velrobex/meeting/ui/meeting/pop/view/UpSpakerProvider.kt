/*
 * Looks up the rlUpSpaker RelativeLayout inside the given right view on every call, returning null
 * if it is absent.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.RelativeLayout
import com.velrobex.meeting.R

internal class UpSpakerProvider(
    private val rightView: MeetingMemberHeadInfoRightView
) : () -> RelativeLayout? {
    override fun invoke(): RelativeLayout? {
        return rightView.findViewById(R.id.rlUpSpaker)
    }
}
