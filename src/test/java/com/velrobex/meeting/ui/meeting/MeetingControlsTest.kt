/*
 * Drives the meeting room's bottom bar against the local gateway and checks the bar, the room
 * fragment and the latest popup. It covers the mic and camera toggles, the host's mute-all, screen
 * sharing and network loss. The helpers find bar views by id, read which mipmap resource an
 * ImageView was drawn from, and read a popup's text only while that popup is still showing. Rooms
 * are opened with openMeeting and enterRoom from the same package, and each tap is followed by
 * idle(), so posted UI work has run before the checks.
 */
package com.velrobex.meeting.ui.meeting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.net.Injector
import app.net.parseResult
import com.tencent.imsdk.v2.V2TIMManager
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import testing.GatewayRule
import testing.signIn
import ui.meeting.main.MeetingMainFragment

/** The room's bottom bar, screen sharing, the host's mute-all and network loss. */
@RunWith(RobolectricTestRunner::class)
class MeetingControlsTest {

    @get:Rule
    val gateway = GatewayRule()
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every bar view is looked up under mDataBind.bottomBar.
     */
    private fun MeetingMainFragment.bar(id: Int) = mDataBind.bottomBar.findViewById<View>(id)
    /**
     * createdFromResId gives the resource the drawable was loaded from, so icon state is compared
     * by mipmap id.
     */
    private fun MeetingMainFragment.barIcon(id: Int) = shadowOf((bar(id) as ImageView).drawable).createdFromResId
    /**
     * Returns null when there is no popup or it has been dismissed, so an old pop's text is never
     * read.
     */
    private fun latestPopText() = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }
        ?.contentView?.findViewById<TextView>(R.id.tv_content)?.text?.toString()

    @Test
    fun micAndCameraTogglesShowTheirStateInTheBar() {
        val room = enterRoom(openMeeting(gateway, "Controls"), "Controls").mainFragment
        // The room opens with the mic off, so the first tap must turn it on.
        room.bar(R.id.llAudio).performClick()
        idle()
        assertTrue(room.isMicOn)
        assertEquals(R.mipmap.icon_live_audio, room.barIcon(R.id.img_live_audio))
        // The camera's starting state is not assumed; the test only checks that one tap flips it.
        val cameraWas = room.cameraOn
        room.bar(R.id.llCamera).performClick()
        idle()
        assertEquals(!cameraWas, room.cameraOn)
        // The label offers the next action: "close" while the camera is on, "open" while it is
        // off.
        assertEquals(room.getString(if (room.cameraOn) R.string.live_camre_close else R.string.live_camre_open),
            (room.bar(R.id.tv_camre) as TextView).text.toString())
    }

    @Test
    fun theHostsMuteAllClosesAParticipantsMicAndKeepsItClosed() {
        // bob hosts; alice is a participant with her mic open
        signIn(gateway.server, "bob@velrobex.test", "bob123")
        val alice = SaveMeetingRequestBean.MeetingMembersDto("u1", "Alice", "0")
        // Bob (u2) saves the meeting as host, with Alice (u1) invited under "0".
        val id = runBlocking { Injector.service.saveMeeting(SaveMeetingRequestBean("u2", "Bob", "", listOf(alice), "Muted")).data.id!! }
        // Signs back in as the default user, who then joins as a participant.
        signIn(gateway.server)
        runBlocking { Injector.service.joinMeeting(JSONObject().put("meetingId", id).put("joinMethod", 0).parseResult()) }
        // hostId "u2" opens the room as a non-host, so the mute-all applies to this client.
        val room = enterRoom(id, "Muted", hostId = "u2").mainFragment
        room.bar(R.id.llAudio).performClick()
        idle()
        assertTrue(room.isMicOn)

        // bob's client sends what GroupManagerHelper.sendMeetingCustomMessage sends, without "allow unmute"
        deliverFromPeer(id, "u2", V2TIMManager.getMessageManager()
            .createCustomMessage("MUTE_ALL_MICROPHONES".toByteArray(), null, "false".toByteArray()))
        idle()
        // The message turns the mic off and swaps the bar to the closed-mic icon.
        assertFalse(room.isMicOn)
        assertEquals(R.mipmap.icon_live_audio_close, room.barIcon(R.id.img_live_audio))
        assertEquals(room.getString(R.string.spaker_has_setting_all_mute), latestPopText())
        // her own tap may not open it again
        room.bar(R.id.llAudio).performClick()
        idle()
        assertFalse(room.isMicOn)
        // A refusal pop replaces the mute notice, and the mic stays off.
        assertEquals(room.getString(R.string.all_mute_not_cz), latestPopText())
    }

    @Test
    fun sharingTheScreenStartsTheCaptureAndShowsTheShareState() {
        // Storage and overlay permissions are granted up front, before the share tap.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = enterRoom(openMeeting(gateway, "Share"), "Share")
        val room = activity.mainFragment
        room.bar(R.id.llShareScreen).performClick()
        idle()
        // The first tap opens a confirmation pop; tv_sure accepts it and starts the capture.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sure).performClick()
        idle()
        assertTrue(activity.isScreenCapturing())
        assertEquals(room.getString(R.string.close_share_screen), (room.bar(R.id.tv_screen) as TextView).text.toString())
        assertEquals(View.VISIBLE, room.mDataBind.mLeftShareLayout.visibility)

        // the close pop stops it again
        room.bar(R.id.llShareScreen).performClick()
        idle()
        // Sharing again opens a stop pop with the same confirm id.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sure).performClick()
        idle()
        assertFalse(activity.isScreenCapturing())
        assertEquals(room.getString(R.string.live_screen), (room.bar(R.id.tv_screen) as TextView).text.toString())
    }

    @Test
    fun losingTheNetworkShowsTheNetFailPop() {
        val activity = enterRoom(openMeeting(gateway, "Offline"), "Offline")
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network set, the broadcast below makes the room see the connection as
        // lost.
        shadowOf(cm).setActiveNetworkInfo(null)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(activity.getString(R.string.current_net_fail), latestPopText())
    }
}
