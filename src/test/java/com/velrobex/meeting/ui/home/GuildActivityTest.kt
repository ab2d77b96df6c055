/*
 * Drives the first-run guide under Robolectric, built with a plain intent. The first test checks
 * that the pager and the dot row both hold four entries, moves to the last page and taps its
 * button, then checks the stored flag, the push registration record, the login launch and that the
 * guide finishes. The second test recreates the activity on the last page and checks that the
 * restored page still shows its button. The main looper is idled after each page change so the
 * pager's fragments are attached before they are looked up.
 */
package com.velrobex.meeting.ui.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.guide.GuideFragment
import app.solvalio.KvStore
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ScreensRule

/** The first-run guide's four pages; the last page's button stores the flag, starts push and opens login. */
@RunWith(RobolectricTestRunner::class)
class GuildActivityTest {

    @get:Rule
    val screens = ScreensRule()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun theLastPageButtonStoresTheFlagStartsPushAndOpensLogin() {
        // as the splash's policy dialog opens it
        val guide = Robolectric.buildActivity(GuildActivity::class.java, Intent(app, GuildActivity::class.java)).setup().get()
        val pager = guide.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(4, guide.findViewById<LinearLayout>(R.id.ly_dots).childCount)

        // Passing false switches the page without scrolling. The looper idle after it lets
        // ViewPager2 attach the page's fragment; without it, the lookup by position 3 finds
        // nothing and first throws.
        pager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Pages are matched by their own position field; 3 is the last of the four.
        val last = guide.supportFragmentManager.fragments.filterIsInstance<GuideFragment>().first { it.position == 3 }
        val button = last.requireView().findViewById<View>(R.id.btn_open)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails if the flag was never written, and assertTrue fails if it is false.
        assertTrue(KvStore.instance.getBoolean("isFirst")!!)
        // push was started: the stand-in keeps the registration id the SDK made
        assertNotNull(app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("registration_id", null))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun aRecreatedGuideKeepsItsPages() {
        val controller = Robolectric.buildActivity(GuildActivity::class.java, Intent(app, GuildActivity::class.java)).setup()
        controller.get().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() replaces the activity, so the fragments come from the new instance's manager.
        // Idling afterward gives those restored fragments their views before requireView is
        // called.
        val pages = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<GuideFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        val last = pages.first { it.position == 3 }
        assertEquals(View.VISIBLE, last.requireView().findViewById<View>(R.id.btn_open).visibility)
    }
}
