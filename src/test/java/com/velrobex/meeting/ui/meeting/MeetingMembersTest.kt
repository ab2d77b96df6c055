package com.velrobex.meeting.ui.meeting

import android.view.View
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.velrobex.meeting.R
import gateway.GatewayServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.startGateway

/** J15: the members panel of the room and the member card's actions. */
@RunWith(RobolectricTestRunner::class)
class MeetingMembersTest {

    private lateinit var gateway: GatewayServer

    @Before
    fun setUp() {
        gateway = startGateway()
        signIn(gateway)
    }

    @After
    fun tearDown() {
        closeRooms()
        gateway.stop()
    }

    @Test
    fun theHostHandsTheMeetingToAMemberInTheRoom() {
        val id = openMeeting(gateway, "Handover")
        gateway.state.meetings[id]!!.members["u2"]!!.userStatus = 1 // bob's client is in the room
        val room = enterRoom(id, "Handover").mainFragment
        room.view!!.findViewById<View>(R.id.llMember).performClick()
        idle()
        room.panel().findTextView("Bob")!!.parentClickable().performClick()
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
        room.view!!.findViewById<View>(R.id.llMember).performClick()
        idle()
        room.panel().findTextView("Bob")!!.parentClickable().performClick()
        val app = RuntimeEnvironment.getApplication()
        idleUntilMet { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.rlRemoveMeeting).performClick()
        // the gateway's answer to the remove kicks bob from the meeting's IM group
        idleUntilMet { "u2" in kicked }
        V2TIMManager.getInstance().removeGroupListener(imListener)
    }
}
