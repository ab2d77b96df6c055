package com.velrobex.meeting.ui.meeting

import android.view.View
import android.widget.TextView
import app.click.lastRepeatTime
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudListener
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.meeting.pop.view.MeetingMemberHeadInfoRightView
import com.velrobex.meeting.ui.mine.PersonalHeadActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import gateway.Member
import testing.GatewayRule
import ui.meeting.main.MeetingMainFragment

/** The members panel of the room and the member card's actions (a popup in portrait, the drawer's card unrotated), and the card's head photo. */
@RunWith(RobolectricTestRunner::class)
class MeetingMembersTest {

    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun theHostHandsTheMeetingToAMemberInTheRoom() {
        val id = openMeeting(gateway, "Handover")
        gateway.state.meetings[id]!!.members["u2"]!!.userStatus = 1 // bob's client is in the room
        val room = enterRoom(id, "Handover").mainFragment
        room.mDataBind.imgRotate.performClick() // portrait
        idle()
        tapBob(room)
        val app = RuntimeEnvironment.getApplication()
        idleUntilMet { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.rlUpSpaker).performClick()
        // the gateway's host changes, and the room shows bob as the host once the details come back
        idleUntilMet { room.joinMeetingBean?.hostId == "u2" }
        assertEquals("u2", gateway.state.meetings[id]!!.hostId)
    }

    @Test
    fun removingAMemberKicksThemFromTheMeetingsImGroup() {
        val id = openMeeting(gateway, "Removal")
        gateway.state.meetings[id]!!.members["u2"]!!.userStatus = 1
        val room = enterRoom(id, "Removal").mainFragment
        val kicked = mutableListOf<String>()
        val imListener = object : V2TIMGroupListener() {
            override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: List<V2TIMGroupMemberInfo>) {
                memberList.forEach { kicked += it.userID }
            }
        }
        V2TIMManager.getInstance().addGroupListener(imListener)
        openMemberCard(room)
        lastRepeatTime = 0
        room.panel().findViewById<View>(R.id.rlRemoveMeeting).performClick()
        // the gateway's answer to the remove kicks bob from the meeting's IM group
        idleUntilMet { "u2" in kicked }
        V2TIMManager.getInstance().removeGroupListener(imListener)
    }

    @Test
    fun theMemberCardPutsTheMemberOnEveryonesBigScreen() {
        val id = openMeeting(gateway, "Look")
        gateway.state.meetings[id]!!.members["u2"]!!.userStatus = 1
        val room = enterRoom(id, "Look").mainFragment
        val card = openMemberCard(room)
        lastRepeatTime = 0
        card.findViewById<View>(R.id.rlLookHead).performClick()
        idle()
        // bob's avatar, as the gateway serves it, opens in the head photo screen
        val app = RuntimeEnvironment.getApplication()
        val head = shadowOf(app).nextStartedActivity
        assertEquals(PersonalHeadActivity::class.java.name, head.component!!.className)
        assertEquals(gateway.server.url + "avatars/u2.png", head.getStringExtra("defaultIntent7"))
        // "all look at TA": confirmed, the group notice names bob, and the room puts him on the big screen
        lastRepeatTime = 0
        card.findViewById<View>(R.id.rlAllLookTA).performClick()
        idleUntilMet { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sure).performClick()
        idleUntilMet { room.bigScreenId == "u2" }
    }

    @Test
    fun theOpenMembersPanelFollowsTheDetailsAsTheyChange() {
        val id = openMeeting(gateway, "Panel")
        val activity = enterRoom(id, "Panel")
        val room = activity.mainFragment
        room.view!!.findViewById<View>(R.id.llMember).performClick()
        idleUntilMet { room.panel().findTextView("Bob") != null }
        // carol is invited meanwhile; bob's client enters, and TRTC tells the room, which asks for the details again
        gateway.state.meetings[id]!!.members["u3"] = Member("u3", "Carol", 0, "2024-06-01 10:00:00")
        gateway.state.meetings[id]!!.members["u2"]!!.userStatus = 1
        val listener = TRTCCloud::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(TRTCCloud.sharedInstance(activity)) as TRTCCloudListener
        listener.onRemoteUserEnterRoom("u2")
        idleUntilMet { room.panel().findTextView("Carol") != null }
        assertEquals(String.format(room.getString(R.string.live_member), 3),
            room.panel().findViewById<TextView>(R.id.tv_member_title).text.toString())
    }

    /** Opens the members panel and taps bob's row. */
    private fun tapBob(room: MeetingMainFragment) {
        room.view!!.findViewById<View>(R.id.llMember).performClick()
        // portrait opens the drawer from another thread: the list shows its rows once it is open
        idleUntilMet { room.panel().findTextView("Bob") != null }
        room.panel().findTextView("Bob")!!.parentClickable().performClick()
    }

    /** Unrotated, tapping bob in the members panel shows his card in the drawer. */
    private fun openMemberCard(room: MeetingMainFragment): View {
        tapBob(room)
        idleUntilMet { room.panel() is MeetingMemberHeadInfoRightView }
        return room.panel()
    }
}
