/*
 * Request body for saving a meeting, with host, meeting id, name and attendee entries that each
 * carry an id, name and join method.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class SaveMeetingRequestBean(

    /**
     * 会议主持人
     */
    var hostId: String = "",

    /**
     * 会议主持人昵称
     */
    var hostName: String = "",

    /**
     * 会议ID
     */
    var id: String = "",

    /**
     * 预约信息
     */
    var meetingMembersDtoList: List<MeetingMembersDto> = emptyList(),

    /**
     * 会议名称
     */
    var name: String = "",

    ) {

    @Keep
    data class MeetingMembersDto(

        /**
         * 参会人员ID
         */
        var attendeeId: String = "",

        /**
         * 参会人员姓名
         */
        var attendeeName: String = "",

        /**
         * 加入方式
         */
        var joinMethod: String = "",

        )
}
