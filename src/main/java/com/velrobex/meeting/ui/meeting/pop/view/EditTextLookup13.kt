/*
 * Looks up the et_search EditText in the MeetingLiveMemberView on every invocation, without
 * caching it.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.widget.EditText
import com.velrobex.meeting.R

class EditTextLookup13(
    private val meetingLiveMemberView: MeetingLiveMemberView,
) : Function0<EditText> {

    override fun invoke(): EditText = meetingLiveMemberView.findViewById(R.id.et_search)
}
