package com.velrobex.meeting.ui.meeting.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
* MeetingSettingBean
*
* @param meetingId 会议号
* @param isHostShare 是否允许参会者共享屏幕
* @param isMute 是否开启静音
* @param hostId 主持人id
* @param speakerName 主讲人名称
* @param meetingTitle 会议主题
* */
@Keep
@Parcelize
data class MeetingSettingBean (
    var meetingId: String,
    var isHostShare: String,
    var isMute: String,
    var hostId: String,
    var speakerName: String,
    var meetingTitle: String
) :Parcelable
