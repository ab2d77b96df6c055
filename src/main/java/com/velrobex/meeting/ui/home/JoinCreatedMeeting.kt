/*
 * Once a meeting is created, broadcasts OnFinishEvent(true), opens MeetingActivity as host of the
 * new meeting, and closes the invite activity.
 */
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
        // The created meeting's id fills both id and meetingId; host id and speaker name come from
        // the logged-in user, falling back to empty strings when no login info is loaded.
        MeetingActivity.start(
            inviteActivity, IntentJoinMeetingBean(
                id = p1.id,
                meetingId = p1.id,
                hostId = inviteActivity.appViewModel.loginInfo.value?.info?.id ?: "",
                meetingTitle = inviteActivity.getMeetingInviteBean()?.title ?: "",
                speakerName = inviteActivity.appViewModel.loginInfo.value?.info?.name ?: "",
                isJoinMeeting = false,
            )
        )
        inviteActivity.finish()
    }

}
