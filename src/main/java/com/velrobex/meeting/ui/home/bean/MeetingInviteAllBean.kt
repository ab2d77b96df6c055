/*
 * Mutable parcelable bundle of a title, the chosen InviteTreeBean entries, a jump flag and an
 * optional meeting id.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class MeetingInviteAllBean(
    var title: String,
    var mSelectMan: List<InviteTreeBean>,
    var jumpType: Boolean,
    var meetingId: String? = ""
) : Parcelable
