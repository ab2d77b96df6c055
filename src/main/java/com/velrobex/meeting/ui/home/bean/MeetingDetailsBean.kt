/*
 * Holds one meeting's details as nested Parcelable data classes: the outer bean wraps an Info,
 * which holds the meeting fields and a list of MeetingMembersVo entries. Every property has a
 * default, so each class can be built with no arguments. @Parcelize generates the Parcelable code,
 * and @Keep stops code shrinking from removing or renaming the classes.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The default Info() lets this bean be built without arguments.
 */
@Keep
@Parcelize
data class MeetingDetailsBean(
    val info: Info = Info()
) : Parcelable {
    /**
     * meetingMembersVoList defaults to an empty list.
     */
    @Keep
    @Parcelize
    data class Info(
        val beginTime: String = "",
        val companyId: String = "",
        val duration: String = "",
        val durationStr: String = "",
        val endTime: String = "",
        val firstTime: String = "",
        val hostId: String = "",
        val hostName: String = "",
        val id: String = "",
        val isHostShare: Int = 0,
        val isMute: Int = 0,
        val joinCode: String = "",
        val joinStatus: String = "",
        val meetingMembersCout: String = "",
        val meetingMembersVoList: List<MeetingMembersVo> = listOf(),
        val name: String = "",
        val status: Int = 0,
        val userStatus: String = ""

    ) : Parcelable
    {

        // The var fields from isOpenMic onward can be changed in place, and those changes alter
        // data-class equality and hashCode. They are also written to the parcel, like the val
        // fields. volume and mIsFrontCamera are nullable but default to 0 and true.
        @Keep
        @Parcelize
        data class MeetingMembersVo(
        val attendeeId: String = "",
        val attendeeName: String = "",
        val avatar: String = "",
        val companyId: String = "",
        val departmentName: String = "",
        val firstTime: String = "",
        val id: String = "",
        val inRoom: Int = 0,
        val invitationTime: String = "",
        val isHost: Int = 0,
        val joinMethod: Int = 0,
        val lastTime: String = "",
        val meetingId: String = "",
        val status: Int = 0,
        val userStatus: Int = 0,
        var isOpenMic: Boolean = false,//是否开启麦克风
        var isOpenCamera: Boolean = false,//是否开启摄像头
        var isSpaking: Boolean = false,//是否说话
        var volume: Int? = 0,
        var mIsFrontCamera: Boolean? = true,//是否前置摄像头
        var isSpeaker: Boolean = false
    ) : Parcelable


    }
}
