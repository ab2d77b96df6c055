/*
 * Checks the open-meetings tab against GatewayRule's gateway. One meeting is saved open and one
 * ended, and only the open one is listed. Tapping the row's join button makes the gateway record
 * user u1 as joined, after which the app starts MeetingActivity with an IntentJoinMeetingBean
 * under "defaultIntent5" carrying the meeting's id and title. A meeting saved at the gateway
 * afterwards appears only once the idle screen receives NotifyMainBean(true) over EventBus.
 */
package app.guide

import android.content.Intent
import android.view.View
import app.meeting.adapter.InvitedListAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.MainActivity
import com.velrobex.meeting.ui.home.bean.NotifyMainBean
import com.velrobex.meeting.ui.home.row
import com.velrobex.meeting.ui.home.saveMeeting
import com.velrobex.meeting.ui.home.waitUntil
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.GatewayRule
import testing.settle

/** The home screen's first tab, the meetings alice is in that are still open. */
@RunWith(RobolectricTestRunner::class)
class InvitedFragmentTest {
    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun theOpenMeetingsListAndATapJoinsAndOpensTheRoom() {
        // The id is kept to find the meeting in the gateway's state and to match the room's extra.
        val id = saveMeeting("Weekly sync", false, emptyList())
        saveMeeting("Design review", true, emptyList())
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val list = main.invitedFragment.binding.rvMain
        val adapter = list.adapter as InvitedListAdapter
        // "Design review" was saved with true, so it must not be listed.
        assertTrue(waitUntil(10_000) { adapter.data.map { it.name } == listOf("Weekly sync") })

        list.row(0).findViewById<View>(R.id.rt_join)!!.performClick()
        // This waits on the gateway's record rather than the screen, since the join is confirmed
        // there first.
        assertTrue(waitUntil(10_000) { gateway.state.meetings[id]!!.members["u1"]!!.userStatus == 1 })
        settle() // the gateway has joined alice; the app opens the room once its answer arrives
        // nextStartedActivity takes the first intent started since the last call, here the room.
        val room = shadowOf(app).nextStartedActivity
        assertEquals(MeetingActivity::class.java.name, room.component!!.className)
        val bean = room.getParcelableExtra<IntentJoinMeetingBean>("defaultIntent5")!!
        assertEquals(id, bean.meetingId)
        assertEquals("Weekly sync", bean.meetingTitle)

        // A meeting made elsewhere shows once the idle home screen is told to refresh
        saveMeeting("Retro", false, emptyList())
        // The post is only sent once the refresh layout has no refresh in progress.
        assertTrue(waitUntil(10_000) { main.invitedFragment.binding.refreshLayout.state == RefreshState.None })
        EventBus.getDefault().post(NotifyMainBean(true))
        // The new meeting comes first, and the ended one still stays out.
        assertTrue(waitUntil(10_000) { adapter.data.map { it.name } == listOf("Retro", "Weekly sync") })
    }
}
