package com.velrobex.meeting.ui.home

import com.velrobex.meeting.ui.home.bean.NotifyMemberEventBean
import u2ceu2cb.u2bd_2

class InvitePeopleNotifyFinish2(private val activity: InvitePeopleActivity) : (Any) -> Unit {
    /**
     * The argument is ignored, so any emitted value triggers the same steps.
     */
    override fun invoke(value: Any) {
        // The event is posted before finish, while the activity is still alive.
        u2bd_2.`ˆ`().`ᐧ`(NotifyMemberEventBean(true))
        activity.finish()
    }
}
