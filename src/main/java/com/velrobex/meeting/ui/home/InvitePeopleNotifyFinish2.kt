/*
 * Ignores its argument, posts NotifyMemberEventBean(true) on the default EventBus, then finishes
 * the given InvitePeopleActivity.
 */
package com.velrobex.meeting.ui.home

import com.velrobex.meeting.ui.home.bean.NotifyMemberEventBean
import org.greenrobot.eventbus.EventBus

class InvitePeopleNotifyFinish2(private val activity: InvitePeopleActivity) : (Any) -> Unit {
    override fun invoke(value: Any) {
        EventBus.getDefault().post(NotifyMemberEventBean(true))
        activity.finish()
    }
}
