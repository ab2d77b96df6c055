package com.velrobex.meeting.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.click.lastRepeatTime
import app.net.Injector
import app.net.parseResult
import cn.jpush.android.api.JPushInterface
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.velrobex.meeting.ui.mine.SettingActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.GatewayRule
import java.time.Duration

/** Saves a meeting as alice (host) through the app's own request; a closed one goes to the history. */
internal fun saveMeeting(name: String, closed: Boolean, members: List<SaveMeetingRequestBean.MeetingMembersDto>): String = runBlocking {
    val id = Injector.service.saveMeeting(SaveMeetingRequestBean(name = name, meetingMembersDtoList = members)).data.id!!
    if (closed) Injector.service.closeMeeting(JSONObject().put("id", id).parseResult())
    id
}

/** Runs the main looper (and its clock) until the condition holds; gateway requests are in flight meanwhile. */
internal fun waitUntil(timeoutMs: Long, condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}

/** Taps a view whose click goes through clickTrigger (one throttle shared by every view), then lets it run. */
internal fun tap(view: View) {
    lastRepeatTime = 0
    view.performClick()
    waitUntil(300) { false }
}

/** The row at a position, laid out by the list's own layout manager. */
internal fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** MainActivity as the login screen starts it, with alice signed in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun startBindsPushAndTheEntriesOpenSettingsCreateAndJoin() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val query = mapOf("jgRegistrationId" to JPushInterface.getRegistrationID(app))
        // The start binds this device's registration id to alice at the gateway (push on by default)
        assertEquals(true, waitUntil(10_000) { runBlocking { Injector.service.getPushStatus(query).data.pushStatus } == 1 })

        val entries = mapOf(R.id.iv_setting to SettingActivity::class.java, R.id.view_avatar to SettingActivity::class.java,
            R.id.cl_create to CreateMeetingActivity::class.java, R.id.cl_join to JoinMeetingActivity::class.java)
        for ((id, screen) in entries) {
            tap(activity.findViewById(id)!!)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }
}
