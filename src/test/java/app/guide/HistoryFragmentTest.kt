/*
 * Drives the home screen's history tab against the gateway that GatewayRule runs. Three meetings
 * are saved as ended, the tab is opened through MainActivity's clHistory, and the test waits for
 * all three rows. A search narrows the list to two, edit mode with select-all marks both, and the
 * delete button's popup confirms their removal at the gateway. The gateway's own list is then read
 * directly, and the search is cleared to show the one left. Each step waits with waitUntil because
 * loads arrive asynchronously, and each acts on what the step before it left.
 */
package app.guide

import android.content.Intent
import android.view.View
import app.net.Injector
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.MainActivity
import com.velrobex.meeting.ui.home.saveMeeting
import com.velrobex.meeting.ui.home.tap
import com.velrobex.meeting.ui.home.waitUntil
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

/** The home screen's second tab, alice's ended meetings. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun theTabLoadsTheSearchNarrowsAndDeleteRemovesTheChosenMeetings() {
        saveMeeting("Budget", true, emptyList())
        saveMeeting("Design review", true, emptyList())
        saveMeeting("Design sync", true, emptyList())
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.binding.clHistory.performClick()
        val history = main.historyFragment
        // Both conditions are needed: the rows are only read once the fragment is added, and the
        // load that fills them finishes later.
        assertTrue(waitUntil(10_000) { history.isAdded && history.mAdapter.data.size == 3 })

        history.binding.etName.setText("Design")
        history.binding.imgSerach.performClick()
        // The expected order is the reverse of the saves.
        assertTrue(waitUntil(10_000) { history.mAdapter.data.map { it.name } == listOf("Design sync", "Design review") })

        // Edit mode and select all; leaving and coming back, select all selects them all again
        tap(history.binding.tvManage)
        tap(history.binding.imgCheck)
        tap(history.binding.tvManage)
        tap(history.binding.tvManage)
        tap(history.binding.imgCheck)
        // The button label is the delete string followed by the selected count in parentheses, so
        // "(2)" shows that both search results are selected after edit mode was re-entered.
        assertEquals("${app.getString(R.string.delete)}(2)", history.binding.blDelete.text.toString())
        history.binding.blDelete.performClick()
        // The condition is never true, so this only lets 500 ms pass for the confirmation popup to
        // appear; its result is ignored.
        waitUntil(500) { false }
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sure)!!)
        assertTrue(waitUntil(10_000) { !history.isEditMode })
        // Reads the gateway directly (page 1, status "1", empty name), so the check does not
        // depend on the screen's search.
        val left = runBlocking { Injector.service.getInvitedList(mapOf("pageNumber" to "1", "status" to "1", "name" to "")).data.list }
        assertEquals(listOf("Budget"), left.map { it.name })
        // the reload keeps the search, which now finds nothing; clearing it shows the rest
        assertTrue(waitUntil(10_000) { history.mAdapter.data.isEmpty() })
        // imgDell clears the search text, which reloads the list without a filter.
        tap(history.binding.imgDell)
        assertTrue(waitUntil(10_000) { history.mAdapter.data.map { it.name } == listOf("Budget") })
    }
}
