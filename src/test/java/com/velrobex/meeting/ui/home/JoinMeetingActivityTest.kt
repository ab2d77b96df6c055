/*
 * Tests the join screen against GatewayRule. setUp saves a meeting hosted by u1 through the app's
 * own service and reads its join code from gateway.state. open builds the screen for a type and
 * waits until the view model's captcha state is Success, and join types a captcha and taps the
 * join button. Captcha answers come from gateway.state.captchaCode by captcha id, so
 * imgCodeBean.captchaId must be read again after any refresh. Outcomes are checked through the
 * next started activity, the toasts, the token in AppScope and the meeting's members at the
 * gateway.
 */
package com.velrobex.meeting.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.base.AppConfig
import app.base.AppScope
import app.base.UiState
import app.net.Injector
import app.solvalio.KvStore
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.GatewayRule
import testing.await

/** Joining by code and captcha, as a guest from the login screen or as a user from home. */
@RunWith(RobolectricTestRunner::class)
class JoinMeetingActivityTest {

    @get:Rule
    val gateway = GatewayRule()
    private lateinit var meetingId: String
    private lateinit var joinCode: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        meetingId = runBlocking { Injector.service.saveMeeting(SaveMeetingRequestBean(hostId = "u1", name = "Weekly")).data.id!! }
        // The !! makes setUp fail if the save never reached the gateway state under that id.
        joinCode = gateway.state.meetings[meetingId]!!.joinCode
    }

    /** Opens the screen as LoginActivity ("1") or MainActivity ("2") does, once its captcha has come. */
    private fun open(type: String) = Robolectric.buildActivity(JoinMeetingActivity::class.java,
        JoinMeetingActivity.createIntent(app, type)).setup().get()
        .also { a -> await<Any> { (a.viewModel.imgCode.value as? UiState.Success)?.data } }
        .also { a -> assertTrue(a.mDataBind.imgCode.isShown) }   // the captcha row shows for guest and user

    private fun JoinMeetingActivity.join(captcha: String) {
        mDataBind.etImgCode.setText(captcha)
        mDataBind.btnJoinMeeting.performClick()
    }

    @Test
    fun aGuestWithACopiedInviteJoinsAfterAWrongCaptchaIsReplaced() {
        // Signed out, as on the login screen; the invite text is the one the room's "copy" builds
        AppScope.appViewModel.tokenInfo.value = null
        // The resource is filled with the names, an empty part, the join code and an address built
        // from AppConfig.joinLinkBaseUrl and the meeting id. The screen reads the code and the id
        // back out of the clipboard.
        val invite = String.format(app.getString(R.string.str_invite_link_content), "Alice", "Alice", "",
            joinCode, "${AppConfig.joinLinkBaseUrl}?id=$meetingId")
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", invite))
        val activity = open("1")
        // Half a second after opening, the clipboard fills the code (grouped as typed) and the meeting id
        val code = await { activity.mDataBind.etPwdCode.text.toString().takeIf { it.isNotEmpty() } }
        // The field groups the code as typed, as the first three characters, a space, then the
        // rest; 123456 shows as "123 456".
        assertEquals(joinCode.substring(0, 3) + " " + joinCode.substring(3), code)
        assertEquals(meetingId, activity.meetingId)
        assertTrue(activity.mDataBind.etNickName.isShown)
        // This nickname becomes the guest's attendeeName at the gateway.
        activity.mDataBind.etNickName.setText("Gina")

        val first = activity.imgCodeBean.captchaId
        activity.join("zzzz")
        // A rejected captcha brings a new captcha id. Waiting for the change makes the next answer
        // belong to the current captcha, not the rejected one.
        await { activity.imgCodeBean.captchaId.takeIf { it != first } }
        activity.join(gateway.state.captchaCode(activity.imgCodeBean.captchaId)!!)

        val room = await { shadowOf(app).nextStartedActivity }
        assertEquals(MeetingActivity::class.java.name, room.component!!.className)
        assertEquals(meetingId, room.getParcelableExtra<IntentJoinMeetingBean>("defaultIntent5")!!.meetingId)
        // The app stored the guest's id under key_snow_user_id during the join, and that id keys
        // the guest among the meeting's members.
        val guestId = KvStore.instance.getString("key_snow_user_id")
        assertEquals("Gina", gateway.state.meetings[meetingId]!!.members[guestId]!!.attendeeName)
        // The guest's own session is what later requests carry
        assertEquals(guestId, gateway.state.session(AppScope.appViewModel.tokenInfo.value!!.token)!!.userId)
    }

    @Test
    fun aUserJoinsUnderTheirOwnNameAndKeepsTheirSession() {
        // Read before the join so it can be compared afterward; a signed-in join must keep this
        // token.
        val token = AppScope.appViewModel.tokenInfo.value!!.token
        val activity = open("2")
        assertEquals(View.GONE, activity.mDataBind.lyView.visibility)
        activity.mDataBind.etPwdCode.setText(joinCode)
        activity.join(gateway.state.captchaCode(activity.imgCodeBean.captchaId)!!)
        val room = await { shadowOf(app).nextStartedActivity }
        // Typed by hand, so the meeting's id comes from the join answer
        assertEquals(meetingId, room.getParcelableExtra<IntentJoinMeetingBean>("defaultIntent5")!!.meetingId)
        assertEquals(token, AppScope.appViewModel.tokenInfo.value!!.token)
        // Only u1 is listed, now with status 1, so the user joined under their own id and no
        // separate guest entry appeared.
        assertEquals(listOf("u1"), gateway.state.meetings[meetingId]!!.members.keys.toList())
        assertEquals(1, gateway.state.meetings[meetingId]!!.members["u1"]!!.status)
    }

    @Test
    fun joinTappedBeforeTheCaptchaHasComeFetchesItAndJoinsOnTheNextTap() {
        // The gateway answers nothing while its state is held: the captcha is still on its way when Join is tapped
        val activity = synchronized(gateway.state) {
            Robolectric.buildActivity(JoinMeetingActivity::class.java, JoinMeetingActivity.createIntent(app, "2")).setup().get()
                .apply { mDataBind.etPwdCode.setText(joinCode); join("1234") }
        }
        await { (activity.viewModel.imgCode.value as? UiState.Success)?.data }
        // After the captcha arrives, a tap with its real answer reaches the room.
        activity.join(gateway.state.captchaCode(activity.imgCodeBean.captchaId)!!)
        assertEquals(MeetingActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aWrongCodeShowsItsNoticeAndTheThirtiethTheLimitNotice() {
        val activity = open("2")
        // Chooses a six-digit code that differs from the real one, whichever it is.
        activity.mDataBind.etPwdCode.setText(if (joinCode == "000000") "111111" else "000000")
        // Starting the counter at 28 puts the next two wrong tries at the limit the test name
        // calls the thirtieth.
        activity.errorCount = 28
        activity.join(gateway.state.captchaCode(activity.imgCodeBean.captchaId)!!)
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.join_meeting_code_error) } }
        assertEquals(1, ShadowToast.shownToastCount())

        activity.mDataBind.imgCode.performClick()   // a new captcha for the next try
        val used = activity.imgCodeBean.captchaId
        await { activity.imgCodeBean.captchaId.takeIf { it != used } }
        activity.join(gateway.state.captchaCode(activity.imgCodeBean.captchaId)!!)
        // Three toasts in all: the single error toast from the first try, plus two more from this
        // one, among them the limit notice.
        await { ShadowToast.shownToastCount().takeIf { it == 3 } }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.join_meeting_error_number_info)))
        assertNull(shadowOf(app).nextStartedActivity)
        // The captcha current now differs from the one read before the manual refresh.
        assertNotEquals(used, activity.imgCodeBean.captchaId)
    }
}
