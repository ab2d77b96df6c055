/*
 * Checks the quick-start meeting screen against GatewayRule's gateway. With a plain intent,
 * starting saves a meeting hosted by user u1, whose only member is the host, and opens
 * MeetingActivity with an IntentJoinMeetingBean under "defaultIntent5" that marks it as not a
 * join. With a MeetingInviteBean under "defaultIntent10", the title is filled in from it, and the
 * invite button passes the title and members on to InvitePeopleActivity under "defaultIntent6".
 * Turning on the camera switch asks for the camera permission and keeps the switch off until the
 * result arrives. Once the permission is granted, the switch is on and the choice is stored in
 * KvStore.
 */
package com.velrobex.meeting.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.solvalio.KvStore
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.GatewayRule
import testing.await

/** The quick-start screen saves a meeting at the gateway and opens its room as host. */
@RunWith(RobolectricTestRunner::class)
class CreateMeetingActivityTest {

    @get:Rule
    val gateway = GatewayRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startSavesTheMeetingAndOpensTheRoomAsHost() {
        // MainActivity's clCreate starts the screen with a plain intent
        val activity = Robolectric.buildActivity(CreateMeetingActivity::class.java,
            Intent(app, CreateMeetingActivity::class.java)).setup().get()
        // With no extra, the name defaults to the signed-in user's name followed by "'s meeting".
        assertEquals("Alice's meeting", activity.mDataBind.etName.text.toString())

        activity.mDataBind.tvStartFirst.performClick()
        // Waits until the room has been started, since that only happens after the gateway has
        // saved the meeting.
        val room = await { shadowOf(app).nextStartedActivity }
        assertEquals(MeetingActivity::class.java.name, room.component!!.className)
        val bean = room.getParcelableExtra<IntentJoinMeetingBean>("defaultIntent5")!!
        // The bean's meetingId finds the saved meeting in the gateway's state.
        val meeting = gateway.state.meetings[bean.meetingId]!!
        assertEquals("Alice's meeting", meeting.name)
        assertEquals("u1", meeting.hostId)
        assertEquals("u1", bean.hostId)
        // false marks the room as opened by its creator rather than joined.
        assertFalse(bean.isJoinMeeting!!)
        // The new meeting holds no member except its host.
        assertEquals(listOf("u1"), meeting.members.keys.toList())
    }

    @Test
    fun againLaunchPrefillsTheNameAndHandsTheMembersToTheInviteScreen() {
        // MeetingDetails' "again launch" passes the old meeting's name and members
        val bob = MeetingDetailsBean.Info.MeetingMembersVo(attendeeId = "u2", attendeeName = "Bob")
        // The extra has the shape the meeting details screen passes: title, members, false and
        // null.
        val activity = Robolectric.buildActivity(CreateMeetingActivity::class.java,
            Intent(app, CreateMeetingActivity::class.java)
                .putExtra("defaultIntent10", MeetingInviteBean("Weekly sync", listOf(bob), false, null))).setup().get()
        assertEquals("Weekly sync", activity.mDataBind.etName.text.toString())

        activity.mDataBind.tvInvite.performClick()
        // The invite screen is started only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        val invite = shadowOf(app).nextStartedActivity
        assertEquals(InvitePeopleActivity::class.java.name, invite.component!!.className)
        val bean = invite.getParcelableExtra<MeetingInviteBean>("defaultIntent6")!!
        assertEquals("Weekly sync", bean.title)
        // The members reach the invite screen with their attendee ids intact.
        assertEquals(listOf("u2"), bean.mSelectMan.map { it.attendeeId })
    }

    @Test
    fun theCameraSwitchAsksForThePermissionAndStoresTheChoiceOnceGranted() {
        val activity = Robolectric.buildActivity(CreateMeetingActivity::class.java,
            Intent(app, CreateMeetingActivity::class.java)).setup().get()
        // Setting the checked state runs the switch's listener just as a tap would.
        activity.mDataBind.swCamera.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        // Off while Android asks
        assertFalse(activity.mDataBind.swCamera.isChecked)
        val asked = shadowOf(activity).lastRequestedPermission
        // Only the camera permission is requested.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        // Granted before the result is delivered, so a later permission check inside the activity
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not deliver the result by itself, so the test calls
        // onRequestPermissionsResult directly with the recorded request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.mDataBind.swCamera.isChecked)
        // Stored under CREATE_MEETING_CAMERA_KEY; the !! fails the test if no value was written.
        assertTrue(KvStore.instance.getBoolean("CREATE_MEETING_CAMERA_KEY")!!)
    }
}
