/*
 * Looks up the llSpaker2 LinearLayout inside the given right view on every call, returning null if
 * absent.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.LinearLayout
import com.velrobex.meeting.R

internal class Spaker2Provider(
    private val rightView: MeetingMemberHeadInfoRightView
) : () -> LinearLayout? {
    override fun invoke(): LinearLayout? {
        return rightView.findViewById(R.id.llSpaker2)
    }
}
