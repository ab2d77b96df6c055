package com.velrobex.meeting.ui.home

import com.velrobex.meeting.ui.home.bean.CreateMeetingBean
import com.velrobex.meeting.ui.home.bean.OnFinishEvent
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import org.greenrobot.eventbus.EventBus

class JoinCreatedMeeting(private val inviteActivity: InviteAllPeopleActivity) :
    (CreateMeetingBean) -> Unit {
    override fun invoke(p1: CreateMeetingBean) {
        EventBus.getDefault().post(OnFinishEvent(true))
        // The created meeting's id fills both meetingId and meetingNo; missing login info or
        // meeting bean gives empty strings, and the camera starts off.
        MeetingActivity.start(
            inviteActivity, IntentJoinMeetingBean(
                meetingId = p1.id,
                meetingNo = p1.id,
                userId = inviteActivity.appViewModel.loginInfo.value?.info?.id ?: "",
                title = inviteActivity.meetingBeanOf()?.title ?: "",
                nickname = inviteActivity.appViewModel.loginInfo.value?.info?.name ?: "",
                openCamera = false,
            )
        )
        inviteActivity.finish()
    }

}
