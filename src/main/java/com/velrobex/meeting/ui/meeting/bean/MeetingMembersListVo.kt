/*
 * Wraps a mutable list of meeting member entries in one Parcelable object, so the whole list
 * travels together; the list starts empty.
 */
package com.velrobex.meeting.ui.meeting.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MeetingMembersListVo(
    var meetingMembersVoList: MutableList<MeetingDetailsBean.Info.MeetingMembersVo> = mutableListOf()
) :Parcelable
