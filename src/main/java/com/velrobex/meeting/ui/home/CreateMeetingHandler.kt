/*
 * Runs after a meeting is created from the invite screen: posts a finish event, opens the new
 * meeting, then closes the invite screen.
 */
package com.velrobex.meeting.ui.home

import com.velrobex.meeting.ui.home.bean.CreateMeetingBean
import com.velrobex.meeting.ui.home.bean.OnFinishEvent
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import org.greenrobot.eventbus.EventBus

class CreateMeetingHandler(private val activity: InvitePeopleActivity) : (CreateMeetingBean) -> Unit {
    override fun invoke(it: CreateMeetingBean) {
        EventBus.getDefault().post(OnFinishEvent(true))
        // The created id fills the first two arguments; missing login info or invite title becomes
        // an empty string, and isJoinMeeting = false marks this entry as not a join.
        MeetingActivity.start(
            activity,
            IntentJoinMeetingBean(
                it.id,
                it.id,
                activity.appViewModel.loginInfo.value?.info?.id ?: "",
                activity.meetingInvite?.title ?: "",
                activity.appViewModel.loginInfo.value?.info?.name ?: "",
                isJoinMeeting = false,
            ),
        )
        // The activity is finished only after it has served as the context for starting the
        // meeting.
        activity.finish()
    }
}
