/*
 * Has the same shape as the invite-all bundle, but the selection holds MeetingDetailsBean members;
 * being parcelable, it can travel in an Intent or Bundle.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class MeetingInviteBean(
    var title: String,
    var mSelectMan: List<MeetingDetailsBean.Info.MeetingMembersVo>,
    var jumpType: Boolean,
    var meetingId: String? = ""
) : Parcelable
