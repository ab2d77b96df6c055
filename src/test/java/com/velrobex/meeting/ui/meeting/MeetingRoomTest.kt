package com.velrobex.meeting.ui.meeting

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatHistoryAdapter
import app.base.AppConfig
import app.meeting.emoji.EmojiSpans
import app.net.Injector
import app.net.parseResult
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudListener
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.GatewayRule
import testing.settle
import java.util.Locale
import ui.meeting.main.MeetingGridFragment
import ui.meeting.main.MeetingMainFragment

/** The meeting room as the home screen's invitation list opens it (chat, emoji, danmu), with the TRTC and IM stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MeetingRoomTest {

    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun enteringTheRoomJoinsTrtcAndTheImGroupAndShowsTheDetails() {
        val id = openMeeting(gateway, "Weekly sync")
        val activity = enterRoom(id, "Weekly sync")
        val room = activity.mainFragment
        // in the TRTC room: a command can go out; in the IM group: its history can be read
        assertTrue(TRTCCloud.sharedInstance(activity).sendCustomCmdMsg(9, byteArrayOf(), true, true))
        assertTrue(imHistory(id) != null)
        // the details come from the gateway: both members counted, alice alone in the room on the big screen
        assertEquals(activity.getString(R.string.live_member, 2), room.view!!.findViewById<TextView>(R.id.tv_member).text)
        assertEquals("Alice", room.mDataBind.tvCenterUserName.text.toString())
        assertEquals(gateway.state.meetings[id]!!.joinCode, room.joinMeetingBean?.joinCode)
    }

    @Test
    fun aRemoteUserEnteringTheTrtcRoomAppearsInTheGrid() {
        val id = openMeeting(gateway, "Grid")
        val activity = enterRoom(id, "Grid")
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<MeetingGridFragment>().single()
        assertEquals(1, grid.memberCount)
        // bob's client enters: the gateway has him in the room, and TRTC tells the room
        gateway.state.meetings[id]!!.members["u2"]!!.userStatus = 1
        val listener = TRTCCloud::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(TRTCCloud.sharedInstance(activity)) as TRTCCloudListener
        listener.onRemoteUserEnterRoom("u2")
        idleUntilMet { grid.memberCount == 2 }
        assertEquals("u2", activity.mainFragment.smallScreenId)
    }

    @Test
    fun aChatMessageReachesTheGroupAndTheHistoryAndAnIncomingOneIsListed() {
        val id = openMeeting(gateway, "Chat")
        val room = enterRoom(id, "Chat").mainFragment
        room.mDataBind.rlMeessage.performClick()
        idle()
        // an emoji from the panel goes into the input as its code, shown as its picture
        val chat = room.mDataBind.includeChat
        chat.etSearch.setText("hello team")
        chat.imgEmoji.performClick()
        idleUntilMet { chat.mEmojiView.visibility == View.VISIBLE && chat.mEmojiView.childCount > 0 }
        chat.mEmojiView.getChildAt(0).findViewById<View>(R.id.ivEmoji).performClick()
        idle()
        val sent = "hello team" + EmojiSpans.getEmojiList()[0].code
        assertEquals(sent, chat.etSearch.text.toString())
        assertEquals(1, chat.etSearch.text.getSpans(0, sent.length, ImageSpan::class.java).size)
        chat.mBlSend.performClick()
        idleUntilMet { imHistory(id)?.isNotEmpty() == true }
        assertEquals(sent, imHistory(id)!![0].textElem.text)

        // the more menu's "chat history" opens the panel with the group's history
        room.view!!.findViewById<View>(R.id.llMore).performClick()
        idle()
        room.panel().findTextView(room.getString(R.string.chat_histroy))!!.parentClickable().performClick()
        idleUntilMet { room.chatHistoryView?.parent != null }
        val list = room.chatHistoryView!!.findViewById<RecyclerView>(R.id.rcChatView)
        idleUntilMet { list.adapter?.itemCount == 1 }

        // a message from bob's client comes in through the IM listener the room registered; a system notice is no chat line
        deliverFromPeer(id, "@TIM#SYSTEM", "notice")
        deliverFromPeer(id, "u2", "hi alice")
        idleUntilMet { list.adapter?.itemCount == 2 }
        // each line under its sender's name and photo, as the IM service keeps their profiles
        val rows = (list.adapter as ChatHistoryAdapter).chatList.associateBy { it.content }
        assertEquals("Alice", rows[sent]!!.userName)
        assertEquals("Bob", rows["hi alice"]!!.userName)
        assertEquals(gateway.server.url + "avatars/u2.png", rows["hi alice"]!!.faceURL)
        // and runs over the video as danmu
        val danmu = room.mDataBind.mMeetingDanmuView
        assertTrue((0 until danmu.childCount).any { (danmu.getChildAt(it) as TextView).text.toString() == "Bob:hi alice" })
    }

    @Test
    fun theInfoPanelCopiesTheInviteTextWithTheJoinLink() {
        val id = openMeeting(gateway, "Invite")
        val activity = enterRoom(id, "Invite")
        val room = activity.mainFragment
        room.mDataBind.ccTitle.performClick()
        idle()
        room.liveInfoView!!.findViewById<View>(R.id.llInviteJoinCode).performClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(text, text.contains("${AppConfig.joinLinkBaseUrl}?id=$id"))
        assertTrue(text, text.contains(gateway.state.meetings[id]!!.joinCode))
        assertTrue(text, text.contains("Host: ${gateway.state.meetings[id]!!.hostName}\n"))
    }

    @Test
    fun aRoomTheSystemRecreatesKeepsItsMeeting() {
        val id = openMeeting(gateway, "Restore")
        val room = enterRoomController(id, "Restore")
        room.recreate()
        idle()
        assertEquals(id, room.get().mainFragment.joinMeetingBean?.meetingId)
        assertEquals("u1", room.get().supportFragmentManager.fragments.filterIsInstance<MeetingGridFragment>().single().hostId)
    }

    @Test
    fun aSystemLanguageChangeKeepsTheRoomInTheAppsLanguage() {
        val room = enterRoomController(openMeeting(gateway, "Locale"), "Locale")
        val activity = room.get()
        val config = Configuration(activity.resources.configuration).apply { setLocale(Locale.SIMPLIFIED_CHINESE) }
        room.configurationChange(config)
        idle()
        assertSame(activity, room.get())
        assertEquals(Locale.ENGLISH, activity.resources.configuration.locale)
    }
}

/** alice creates the meeting with bob invited and joins it from her invitation list, as the home screen does. */
internal fun openMeeting(gateway: GatewayRule, name: String): String = runBlocking {
    val bob = SaveMeetingRequestBean.MeetingMembersDto("u2", "Bob", "0")
    val id = Injector.service.saveMeeting(SaveMeetingRequestBean("u1", "Alice", "", listOf(bob), name)).data.id!!
    Injector.service.joinMeeting(JSONObject().put("meetingId", id).put("joinMethod", 0).parseResult())
    id
}

internal fun enterRoom(id: String, title: String, hostId: String = "u1"): MeetingActivity =
    enterRoomController(id, title, hostId).get()

/**
 * Opens the room as the invitation list does, camera and mic granted, and waits until the details are shown and the
 * room's other requests of its entry are answered.
 */
internal fun enterRoomController(id: String, title: String, hostId: String = "u1"): ActivityController<MeetingActivity> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val intent = Intent(app, MeetingActivity::class.java)
        .putExtra("defaultIntent5", IntentJoinMeetingBean(id, id, hostId, title, "Alice", "", "", true))
    val room = Robolectric.buildActivity(MeetingActivity::class.java, intent).setup()
    idleUntilMet { room.get().mainFragment.meetingDetails != null && imHistory(id) != null }
    settle()
    return room
}

internal val MeetingActivity.mainFragment: MeetingMainFragment
    get() = supportFragmentManager.fragments.filterIsInstance<MeetingMainFragment>().single()

internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

/** Lets the main looper run, while gateway requests are in flight, until the condition holds (10 s at most). */
internal fun idleUntilMet(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }
    assertTrue("condition not met in time", condition())
}

/** The meeting group's history as this client may read it, or null when it is not in the group. */
internal fun imHistory(groupId: String): List<V2TIMMessage>? {
    var result: List<V2TIMMessage>? = null
    V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 20, null,
        object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { result = t }
            override fun onError(code: Int, desc: String?) {}
        })
    shadowOf(Looper.getMainLooper()).idle()
    return result
}

/** Another member's client: its message reaches this client's IM listeners, as the server would deliver it. */
@Suppress("UNCHECKED_CAST")
internal fun deliverFromPeer(groupId: String, sender: String, message: V2TIMMessage) {
    fun set(name: String, value: Any) = V2TIMMessage::class.java.getDeclaredField(name).apply { isAccessible = true }.set(message, value)
    set("sender", sender)
    set("groupID", groupId)
    val listeners = V2TIMMessageManager::class.java.getDeclaredField("advancedListeners").apply { isAccessible = true }
        .get(V2TIMManager.getMessageManager()) as List<V2TIMAdvancedMsgListener>
    listeners.forEach { it.onRecvNewMessage(message) }
}

internal fun deliverFromPeer(groupId: String, sender: String, text: String) =
    deliverFromPeer(groupId, sender, V2TIMManager.getMessageManager().createTextMessage(text))

/** The panel the room shows in its drawer (on the right in landscape, at the bottom in portrait). */
internal fun MeetingMainFragment.panel(): View =
    if (isPortrait) mDataBind.rlBottom.getChildAt(0) else mDataBind.llRightChild.getChildAt(0)

internal fun View.findTextView(text: String): TextView? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextView(text) }
    else -> null
}

internal fun View.parentClickable(): View = if (hasOnClickListeners() || parent !is View) this else (parent as View).parentClickable()
