package com.velrobex.meeting.ui.meeting.pop

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.base.AppScope
import app.meeting.callback.CurrentUserCallback
import app.meeting.popup.showMemberSetSpeakerPop
import app.meeting.popup.showOnlySpeakerToOaPop
import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.CircleTextView
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import razerdp.basepopup.BasePopupWindow
import java.lang.ref.WeakReference

/**
 * A member's card, shown when a member in the room is tapped in portrait (landscape uses
 * MeetingMemberHeadInfoRightView in the drawer): make host, remove and "everyone watches this
 * member", for the host only.
 *
 * @param groupId the meeting id, which is also the IM group id
 * @param callBack run by "remove from meeting"
 * @param changeHostBack run by "make host"
 */
class MeetingMemberHeadInfoPop(
    private val activityRef: WeakReference<out ComponentActivity?>,
    private val hostId: String,
    val attendee: MeetingDetailsBean.Info.MeetingMembersVo,
    val groupId: String,
    private val listener: CurrentUserCallback,
    private val callBack: () -> Unit,
    private val changeHostBack: () -> Unit,
) : BasePopupWindow(activityRef.get()!!) {

    private val imgAvatar: CircleTextView by lazy { findViewById(R.id.img_avatar) }
    private val tvUserName: TextView by lazy { findViewById(R.id.tv_user_name) }
    private val rlTop: View by lazy { findViewById(R.id.rlTop) }
    private val llSpaker1: View by lazy { findViewById(R.id.llSpaker1) }
    private val llSpaker2: View by lazy { findViewById(R.id.llSpaker2) }
    private val rlUpSpaker: View by lazy { findViewById(R.id.rlUpSpaker) }
    private val rlRemoveMeeting: View by lazy { findViewById(R.id.rlRemoveMeeting) }
    private val rlAllLookTA: View by lazy { findViewById(R.id.rlAllLookTA) }
    private val tvCancel: View by lazy { findViewById(R.id.tv_cancel) }

    private val currentUserId: String by lazy { AppScope.getAppViewModel().loginInfo.value?.info?.id ?: "" }

    init {
        // The lazy views resolve against this layout, so it is set before they are touched.
        setContentView(createPopupById(R.layout.pop_meeting_member_head_info))
        setPopupGravity(Gravity.CENTER)
        tvUserName.text = attendee.attendeeName
        imgAvatar.setAvatarAndName(attendee.avatar ?: "", attendee.attendeeName ?: "")
        // The member actions are the host's only, as in the right-hand view.
        val hostActions = if (hostId == currentUserId) View.VISIBLE else View.GONE
        llSpaker1.visibility = hostActions
        llSpaker2.visibility = hostActions
        bindClickListeners()
    }

    private fun bindClickListeners() {
        rlTop.onClick {
            if (hostId != attendee.attendeeId) {
                listener.onCurrentUserChanged(attendee)
            }
            dismiss()
        }
        rlUpSpaker.onClick {
            // Only a member who joined from the app (joinMethod 0) can be made host.
            if (attendee.joinMethod == 0) {
                changeHostBack()
            } else {
                activityRef.get()?.showOnlySpeakerToOaPop()
            }
            dismiss()
        }
        rlRemoveMeeting.onClick {
            callBack()
            dismiss()
        }
        rlAllLookTA.onClick {
            // After the confirm, the member is published to the group as the one everyone watches.
            activityRef.get()?.showMemberSetSpeakerPop(SetGroupNoticeAction(this))
            dismiss()
        }
        tvCancel.onClick { dismiss() }
    }
}
