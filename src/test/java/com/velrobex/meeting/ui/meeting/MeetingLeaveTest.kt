/*
 * Runs the meeting room against the gateway's in-memory state when the meeting ends. setUp grants
 * camera and mic and makes starting an undeclared activity fail. openRoom starts MeetingActivity
 * with its join bean, then lets the looper run for about a second. In the first test the host
 * saves and joins a meeting, presses back and chooses stop, waits until the gateway marks the
 * meeting ended and the room is finishing, then builds the ending screen from the recorded intent
 * and checks its counts and end time. In the second test a meeting hosted by Bob is placed
 * straight into gateway state, and EventBus events such as the IM group listener posts toggle the
 * screenshot flag and end the meeting.
 */
package com.velrobex.meeting.ui.meeting

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import app.net.Injector
import app.net.parseResult
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import android.view.WindowManager
import com.velrobex.meeting.ui.meeting.bean.SendGroupCustomBean
import gateway.Meeting
import gateway.Member
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.GatewayRule
import testing.idleUntil

/** The host ends the meeting for all, and the ending screen shows its figures; the others react to the group's events. */
@RunWith(RobolectricTestRunner::class)
class MeetingLeaveTest {

    @get:Rule
    val gateway = GatewayRule()

    @Before
    fun setUp() {
        // Starting a screen the manifest lacks fails, as on a device (camera and mic granted: no system prompt).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    private fun openRoom(bean: IntentJoinMeetingBean): MeetingActivity {
        // The room reads its join bean from the "defaultIntent5" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), MeetingActivity::class.java).putExtra("defaultIntent5", bean)
        val room = Robolectric.buildActivity(MeetingActivity::class.java, intent).setup().get()
        // Let the room enter and load the meeting first.
        val t = System.currentTimeMillis()
        // The condition is only elapsed time, so the looper keeps running for about a second
        // whatever state the room reaches.
        idleUntil { System.currentTimeMillis() - t > 1000 }
        return room
    }

    @Test
    fun theHostEndsTheMeetingAndTheEndingScreenShowsItsFigures() {
        val bob = SaveMeetingRequestBean.MeetingMembersDto("u2", "Bob", "0")
        val id = runBlocking {
            val saved = SaveMeetingRequestBean(hostId = "u1", hostName = "Alice", name = "Weekly", meetingMembersDtoList = listOf(bob))
            Injector.service.saveMeeting(saved).data.id!!.also {
                // Alice (u1) joins her own meeting; here joinMethod goes as the string "0".
                Injector.service.joinMeeting(JSONObject().put("attendeeId", "u1").put("meetingId", it).put("joinMethod", "0").parseResult())
            }
        }
        // As the join screen starts the room for the host.
        val bean = IntentJoinMeetingBean(id, id, "u1", "Weekly", "Alice", gateway.state.meetings[id]!!.joinCode)
        val room = openRoom(bean)

        // Back on the room opens a dialog rather than leaving; tvStopMetting is its option to end
        // the meeting for everyone.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvStopMetting).performClick()
        // Both conditions are awaited because the gateway's status change and the room's finish
        // arrive in separate steps.
        idleUntil { gateway.state.meetings[id]!!.status == 1 && room.isFinishing }
        assertEquals(1, gateway.state.meetings[id]!!.status)
        assertTrue(room.isFinishing)

        val ending = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MeetingEndingActivity::class.java.name, ending.component!!.className)
        // Built from the recorded intent, so the ending screen gets the extras the room put in it.
        val screen = Robolectric.buildActivity(MeetingEndingActivity::class.java, ending).setup().get()
        val attended = screen.findViewById<TextView>(R.id.tvNumberForParticipants)
        // The figures arrive after setup, so the test waits for the first one before checking.
        idleUntil { attended.text.isNotEmpty() }
        assertEquals("1", attended.text.toString())
        // Alice joined and Bob was only invited, so one member attended and one did not.
        assertEquals("1", screen.findViewById<TextView>(R.id.tvNotNumberForParticipants).text.toString())
        // The screen shows only the last eight characters of the gateway's end time.
        assertEquals(gateway.state.meetings[id]!!.endTime.takeLast(8), screen.findViewById<TextView>(R.id.tvMeetingEndTime).text.toString())
    }

    @Test
    fun aMemberFollowsTheScreenshotRuleAndLeavesWhenTheHostEndsTheMeeting() {
        // Bob hosts; alice is in his meeting.
        val meeting = Meeting("m9", "Review", "u2", "Bob", "123456789", gateway.state.now())
        meeting.members["u1"] = Member("u1", "Alice", 0, meeting.beginTime)
        gateway.state.meetings["m9"] = meeting
        val room = openRoom(IntentJoinMeetingBean("m9", "m9", "u2", "Review", "Bob", "123456789"))
        // Reads the window flags at each call, so each event's effect can be checked right after
        // it is posted.
        val secure = { room.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }

        // The events the IM group listener posts.
        EventBus.getDefault().post(SendGroupCustomBean("HAS_ALLOW_SCREEN_SHOTS", null, "m9"))
        // Checked without idling, so the room's subscriber must act during post on this thread.
        assertTrue(secure())
        EventBus.getDefault().post(SendGroupCustomBean("HAS_NOT_ALLOW_SCREEN_SHOTS", null, "m9"))
        assertFalse(secure())

        EventBus.getDefault().post(SendGroupCustomBean("END_MEETING", "END_MEETING".toByteArray(), "m9"))
        shadowOf(Looper.getMainLooper()).idle()
        // On the pop that END_MEETING shows, tv_cancel is the button that makes the room finish.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_cancel).performClick()
        idleUntil { room.isFinishing }
        assertTrue(room.isFinishing)
    }
}
