/*
 * Exercises the invite screen against the GatewayRule backend. open starts the screen with a
 * MeetingInviteBean extra and waits for the tree, while row and click lay out a RecyclerView at a
 * fixed size so view holders exist before a child view is tapped. Picks come back into
 * selectedList from the department details screen or the all-members screen. The invite button
 * then either saves a new meeting or, when a meeting id is passed, adds members to it, and the
 * results are read from gateway.state. Search selection, the twenty-person limit and the back-key
 * confirmation are covered too.
 */
package com.velrobex.meeting.ui.home

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.net.Injector
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.InviteTreeBean
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.home.bean.SaveMeetingRequestBean
import com.drake.brv.utils.models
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
import testing.await

/** Choosing people from the organisation tree, then saving or inviting them at the gateway. */
@RunWith(RobolectricTestRunner::class)
class InvitePeopleActivityTest {

    @get:Rule
    val gateway = GatewayRule()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the screen as CreateMeetingActivity (or the room, with [meetingId]) does, once the tree has come. */
    private fun open(members: List<MeetingDetailsBean.Info.MeetingMembersVo> = emptyList(), meetingId: String? = null) =
        Robolectric.buildActivity(InvitePeopleActivity::class.java, Intent(app, InvitePeopleActivity::class.java)
            .putExtra("defaultIntent6", MeetingInviteBean("Alice's meeting", members, meetingId != null, meetingId)))
            .setup().get().also { a -> await<Any> { a.contentAdapter?.data?.takeIf { it.size > 1 } } }

    /** The view of row [index] of a list, laid out. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, index: Int): View {
        // Zero specs measure as UNSPECIFIED, and the fixed layout box gives the list a size so
        // findViewHolderForAdapterPosition can return a holder. A row that falls outside the
        // laid-out area returns null and fails the !!.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun click(list: androidx.recyclerview.widget.RecyclerView, index: Int, id: Int) {
        row(list, index).findViewById<View>(id).performClick()
        // Idling runs whatever the click posted, such as a started activity or a selection update.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads tv_content from the latest popup window. Both the limit notice and the leave
     * confirmation are checked through it.
     */
    private fun latestPopupText() =
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_content).text.toString()

    @Test
    fun twoPeopleFromTwoDepartmentsPickedInTheDepartmentAreSavedWithTheMeeting() {
        val activity = open()
        // Row 0 is "all members"; row 1 the company's top department, counting everyone but alice
        assertEquals("Head office（3 people）",
            row(activity.mDataBind.rvContent, 1).findViewById<TextView>(R.id.tv_name).text.toString())
        // The tap starts InvitePeopleDetailsActivity. Its intent is taken from the application's
        // started-activity queue and built as a separate activity.
        click(activity.mDataBind.rvContent, 1, R.id.inviteTreeRoot)

        val details = Robolectric.buildActivity(InvitePeopleDetailsActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        val rows = details.mDataBind.rvContent.models as List<InviteTreeBean>
        // Indices are found by name in the list's models, so the picks don't depend on row order
        // within the department.
        click(details.mDataBind.rvContent, rows.indexOfFirst { it.name == "Bob" }, R.id.invitePeopleRoot)
        click(details.mDataBind.rvContent, rows.indexOfFirst { it.name == "Dave" }, R.id.invitePeopleRoot)
        details.mDataBind.blTextInvite.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The details screen's invite button hands both picks back to the first screen, in the
        // order u2 then u4.
        assertEquals(listOf("u2", "u4"), activity.selectedList.map { it.id })

        activity.mDataBind.blTextInvite.performClick()
        val meeting = await { gateway.state.meetings.values.firstOrNull() }
        assertEquals("Alice's meeting", meeting.name)
        // u1, the signed-in user, comes first, ahead of the two picks.
        assertEquals(listOf("u1", "u2", "u4"), meeting.members.keys.toList())
        await<Any> { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun insideAMeetingADepartmentsTickInvitesEveryoneInIt() {
        val id = runBlocking { Injector.service.saveMeeting(SaveMeetingRequestBean(hostId = "u1", name = "Weekly")).data.id }
        val activity = open(meetingId = id)
        // Inside a meeting, the arrow on the department row ticks the whole department, so its
        // three members u2 to u4 become selected.
        click(activity.mDataBind.rvContent, 1, R.id.iv_arrow)
        assertEquals(setOf("u2", "u3", "u4"), activity.selectedList.map { it.id }.toSet())

        activity.mDataBind.blTextInvite.performClick()
        // The meeting reaches four members and only one meeting exists, so inviting added to the
        // saved meeting instead of saving a new one.
        await<Any> { gateway.state.meetings[id]!!.members.takeIf { it.size == 4 } }
        assertEquals(1, gateway.state.meetings.size)
    }

    @Test
    fun searchingThenTickingTheResultsTitleSelectsEveryMatch() {
        val activity = open()
        activity.mDataBind.etSearch.setText("a")
        activity.mDataBind.ivSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row at index 0, with id "-3", is the one tapped below as the title; the two matches
        // u3 and u4 follow it.
        assertEquals(listOf("-3", "u3", "u4"), activity.contentAdapter!!.data.map { it.id })
        click(activity.mDataBind.rvContent, 0, R.id.inviteAllSeleteRoot)
        assertEquals(listOf("u3", "u4"), activity.selectedList.map { it.id })
    }

    @Test
    fun pastTwentyOnlyTheLimitNoticeShowsUntilOneIsRemovedFromTheSelectedList() {
        // Twenty-one preset members, so the invite tap below meets the limit notice.
        val members = (1..21).map { MeetingDetailsBean.Info.MeetingMembersVo(attendeeId = "x$it", attendeeName = "P$it") }
        val activity = open(members)
        activity.mDataBind.blTextInvite.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The notice formats the string resource with the current count, 21.
        assertEquals(String.format(app.getString(R.string.invite_people_has_reached_the_upper_limit), 21), latestPopupText())
        // The pause gives any request that went out time to reach the gateway, so the empty
        // meetings map shows that none was sent.
        Thread.sleep(300)
        assertTrue(gateway.state.meetings.isEmpty())

        // The bottom bar lists the selection; deleting one entry brings it down to the limit
        activity.mDataBind.clBottomTitle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The selection list opens as a Dialog, so it is fetched through ShadowDialog rather than
        // as a popup window.
        val pop = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        click(pop.findViewById(R.id.mMemberRecycler), 0, R.id.img_delete)
        assertEquals(20, activity.selectedList.size)
        activity.mDataBind.blTextInvite.performClick()
        // 21 members saved from 20 selected, one more, as u1 was added alongside the picks in the
        // first test.
        assertEquals(21, await { gateway.state.meetings.values.firstOrNull() }.members.size)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = open()
        // onKeyDown is called directly with a back key-down event; the screen answers with a popup
        // instead of finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.dialog_out_current_activity), latestPopupText())
        assertTrue(!activity.isFinishing)
        // Only confirming with tv_sure finishes the activity.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAllMembersRowOpensTheFullListWhichHandsItsSelectionBack() {
        val activity = open()
        click(activity.mDataBind.rvContent, 0, R.id.inviteAllSeleteRoot)
        val all = Robolectric.buildActivity(InviteAllPeopleActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        // The all-members screen loads its own list, and waiting for four models covers that
        // request.
        await<Any> { all.mDataBind.rvContent.models?.takeIf { it.size == 4 } }
        // Index 0 there is the select-all entry. Back hands the choice over, which holds u2 to u4
        // and not u1.
        click(all.mDataBind.rvContent, 0, R.id.inviteAllSeleteRoot)
        all.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("u2", "u3", "u4"), activity.selectedList.map { it.id }.toSet())
    }
}
