package com.velrobex.meeting.ui.meeting

import android.content.Intent
import app.meeting.emoji.GroupManager
import app.net.Injector
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.meeting.bean.MeetingSettingBean
import com.velrobex.meeting.ui.meeting.bean.SendGroupCustomBean
import config.MeetingConfig
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.GatewayRule
import testing.idleUntil

/** The host's meeting settings reach the gateway and the IM group, whose listener tells the other screens. */
@RunWith(RobolectricTestRunner::class)
class MeetingSetingActivityTest {

    @get:Rule
    val gateway = GatewayRule()
    private val events = mutableListOf<SendGroupCustomBean>()

    @Subscribe
    fun onGroupEvent(event: SendGroupCustomBean) {
        events.add(event)
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        GroupManager.release()
    }

    @Test
    fun muteOnJoinReachesTheGatewayAndTheGroupInfo() {
        val id = runBlocking {
            Injector.service.saveMeeting(SaveMeetingRequestBean(hostId = "u1", hostName = "Alice", name = "Weekly")).data.id!!
        }
        // In the room the host is logged in to IM and in the meeting's group, as the room's start-up leaves it.
        val im = V2TIMManager.getInstance()
        im.initSDK(RuntimeEnvironment.getApplication(), MeetingConfig.sdkAppId, null)
        im.login("u1", MeetingConfig.getUserSig("u1"), null as V2TIMCallback?)
        GroupManager.joinGroup2(id)

        // The more panel starts it with the meeting's settings: nobody muted on joining yet.
        val intent = Intent(RuntimeEnvironment.getApplication(), MeetingSetingActivity::class.java)
            .putExtra("defaultIntent8", MeetingSettingBean(id, "1", "0", "u1", "Alice", "Weekly"))
        val activity = Robolectric.buildActivity(MeetingSetingActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.swJoinMeetingAudio).performClick()

        idleUntil { gateway.state.meetings[id]!!.isMute == 1 }
        assertEquals(1, gateway.state.meetings[id]!!.isMute)
        assertEquals(0, gateway.state.meetings[id]!!.isHostShare)
        // an earlier test's room may still listen to the IM stand-in (one per process), so the event can come twice
        val event = events.last { it.messageType == "JOIN_MEETING_MUTE" }
        assertEquals(id, event.groupID)
        assertEquals("1", event.isOpen)
    }
}
