/*
 * Builds the head-info panel for one meeting member and hands it to the fragment. It gathers the
 * activity, the fragment's mainDrawer, and the host and meeting ids from joinMeetingBean, using
 * empty strings when these are absent. It also gathers the fragment's UserTopListener and two
 * member actions, then passes all of them to bindData. After that it calls attachPanel. The
 * coroutine scope argument is not used.
 */
package ui.meeting.main

import androidx.activity.ComponentActivity
import app.meeting.emoji.GroupManagerHelper
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingMemberHeadInfoRightView
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

internal class MemberHeadInfoCoroutine(
    private val fragment0: MeetingMainFragment,
    private val positionUser: MeetingDetailsBean.Info.MeetingMembersVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rightView = MeetingMemberHeadInfoRightView(fragment0.activity)
        // Passed as a weak reference, so the panel does not itself keep the activity reachable.
        val activityRef = WeakReference<ComponentActivity>(fragment0.activity)
        val drawer: SwipeDrawer = fragment0.mDataBind.mainDrawer
        val hostId = fragment0.joinMeetingBean?.hostId ?: ""
        val memberData = positionUser
        val meetingId = fragment0.joinMeetingBean?.meetingId ?: ""
        // Pinning goes through the fragment's UserTopListener; remove and host change run what the
        // member pop runs.
        val listener = fragment0.UserTopListener()
        // Runs setMemberRole for this member when the panel invokes it.
        val actionUpdate = { fragment0.setMemberRole(positionUser) }
        // Calls removeUser with the member's attendeeId first, then transferGroupOwner2 with the
        // meeting id and that same attendeeId.
        val actionJoin = {
            fragment0.removeUser(positionUser.attendeeId)
            GroupManagerHelper.transferGroupOwner2(meetingId, positionUser.attendeeId)
        }
        rightView.bindData(
            activityRef,
            drawer,
            hostId,
            memberData,
            meetingId,
            listener,
            actionUpdate,
            actionJoin
        )

        // Attached only after bindData, so the fragment receives a panel that already holds its
        // data.
        fragment0.attachPanel(rightView)
    }
}
