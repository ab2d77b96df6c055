/*
 * Callback that ignores its argument, posts OnFinishEvent(true) and then
 * NotifyMemberEventBean(true) to the default EventBus, and then finishes the held
 * InviteAllPeopleActivity.
 */
package com.velrobex.meeting.ui.home

import com.velrobex.meeting.ui.home.bean.NotifyMemberEventBean
import com.velrobex.meeting.ui.home.bean.OnFinishEvent
import org.greenrobot.eventbus.EventBus

class FinishInviteListener(private val activity: InviteAllPeopleActivity) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        EventBus.getDefault().post(OnFinishEvent(true))
        EventBus.getDefault().post(NotifyMemberEventBean(true))
        activity.finish()
    }

}
