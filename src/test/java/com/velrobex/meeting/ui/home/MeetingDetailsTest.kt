/*
 * Covers a finished meeting's details screen, reached from the home history tab. Each test saves a
 * closed meeting through the shared saveMeeting helper and builds MainActivity. openFromHistory
 * switches to the history tab, waits for its single row, taps it, builds MeetingDetails from the
 * started intent and waits until the name has loaded. more opens the header menu and taps one of
 * its items through tap, which resets the shared click throttle first. Results are checked on the
 * screen, on the history fragment's adapter and at the gateway.
 */
package com.velrobex.meeting.ui.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean.MeetingMembersDto
import app.net.Injector
import kotlinx.coroutines.runBlocking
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

/** A past meeting's details, opened from the history tab as a tap on its row opens them. */
@RunWith(RobolectricTestRunner::class)
class MeetingDetailsTest {
    @get:Rule
    val gateway = GatewayRule()
    private val app = RuntimeEnvironment.getApplication()

    private fun openFromHistory(main: MainActivity): MeetingDetails {
        main.binding.clHistory.performClick()
        val history = main.historyFragment
        // The fragment must be added before its adapter is read, and exactly one row means the
        // saved meeting is the only history entry.
        assertTrue(waitUntil(10_000) { history.isAdded && history.mAdapter.data.size == 1 })
        history.binding.rvMain.row(0).performClick()
        val details = Robolectric.buildActivity(MeetingDetails::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(waitUntil(10_000) { details.findViewById<TextView>(R.id.tv_metting_name)!!.text.toString() == "Budget" })
        return details
    }

    private fun more(details: MeetingDetails, item: Int) {
        tap(details.findViewById(R.id.iv_head_right)!!)
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item)!!)
    }

    @Test
    fun theMembersShowAndDeleteClosesTheScreenAndDropsTheHistoryRow() {
        val id = saveMeeting("Budget", true, listOf(MeetingMembersDto("u2", "Bob", "0")))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val details = openFromHistory(main)
        // Nobody joined: both alice and bob are on the not-joined tab
        assertEquals(app.getString(R.string.meeting_no_number).format(2), details.findViewById<TextView>(R.id.tv_no_number)!!.text.toString())
        tap(details.findViewById(R.id.tv_no_number)!!)
        val notJoined = details.findViewById<RecyclerView>(R.id.recyclerView_no)!!
        assertEquals(View.VISIBLE, notJoined.visibility)
        // Row 1 of the not-joined list holds the invited member.
        assertEquals("Bob", notJoined.row(1).findViewById<TextView>(R.id.tv_name)!!.text.toString())

        more(details, R.id.tv_delete)
        // Delete asks first; tv_sure in the confirmation popup carries it out.
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sure)!!)
        assertTrue(waitUntil(10_000) { details.isFinishing })
        // The history drops the row on the details' DeleteMeetingBean, without a reload; the gateway hides it too
        assertTrue(main.historyFragment.mAdapter.data.isEmpty())
        // The history is queried again with page 1 and status 1, and the deleted id must be
        // absent.
        val left = runBlocking { Injector.service.getInvitedList(mapOf("pageNumber" to "1", "status" to "1", "name" to "")).data.list }
        assertTrue(left.none { it.id == id })
    }

    @Test
    fun againLaunchOpensCreateMeetingWithTheNameAndMembers() {
        saveMeeting("Budget", true, listOf(MeetingMembersDto("u2", "Bob", "0")))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        more(openFromHistory(main), R.id.tv_again_launch)
        val create = shadowOf(app).nextStartedActivity
        assertEquals(CreateMeetingActivity::class.java.name, create.component!!.className)
        val invite = create.getParcelableExtra<MeetingInviteBean>("defaultIntent10")!!
        // The extra carries both u1 and u2, so launching again keeps the original members in their
        // saved order.
        assertEquals(listOf("u1", "u2"), invite.mSelectMan.map { it.attendeeId })
        val screen = Robolectric.buildActivity(CreateMeetingActivity::class.java, create).setup().get()
        // The create screen built from that intent fills the name field from the extra.
        assertEquals("Budget", screen.findViewById<TextView>(R.id.et_name)!!.text.toString())
    }
}
