/*
 * Covers start-up routing. launchSplash resolves the package's launch intent and checks that
 * OverTransitionActivity finishes after starting SplashActivity. It then builds that splash from
 * the started intent and idles until a dialog or a started activity appears. The rule starts
 * signed out, so a first run shows the policy dialog, whose spans open WebAct and whose accept
 * opens the guide. A stored first-run flag sends the splash to login, or to home after signIn.
 */
package com.velrobex.meeting.ui.home

import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.solvalio.KvStore
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.login.LoginActivity
import com.velrobex.meeting.ui.mine.WebAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.GatewayRule
import testing.idleUntil
import testing.signIn

/** The launcher hands on to the splash, which routes by the first-run flag and the stored session. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val gateway = GatewayRule(signedIn = false)
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the launcher as Android does and returns the splash it opened, three seconds on. */
    private fun launchSplash(): SplashActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val over = Robolectric.buildActivity(OverTransitionActivity::class.java, launch).setup().get()
        // The launcher only hands on and finishes at once.
        assertTrue(over.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
        // the splash waits three seconds (a delay off the main thread), then routes on the main thread
        idleUntil { ShadowDialog.getLatestDialog() != null || shadowOf(app).peekNextStartedActivity() != null }
        return splash
    }

    @Test
    fun firstRunShowsThePolicyWhoseLinksOpenWebAndWhoseAcceptOpensTheGuide() {
        val splash = launchSplash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // the two spans sit on the titles the first-run text holds, and open the pages they name
        val text = dialog.findViewById<TextView>(R.id.tv_content).text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The first span must cover exactly the protocol title and the second the policy title.
        assertEquals(splash.getString(R.string.protocol), text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
        assertEquals(splash.getString(R.string.policy), text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString())
        // onClick is called on the span directly, as a tap on its text would trigger it.
        spans[1].onClick(dialog.findViewById(R.id.tv_content))
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebAct::class.java.name, web.component!!.className)
        assertEquals("https://docs.example/static/meeting-privacy.html", web.getStringExtra("url"))

        dialog.findViewById<TextView>(R.id.tv_sure).performClick()
        assertEquals(GuildActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Accepting both starts the guide and finishes the splash.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun declineClosesTheSplashAndOpensNothing() {
        val splash = launchSplash()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing)
        // Declining leaves the started-activity queue empty.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aReturningUserGoesToLoginWithoutASessionAndHomeWithOne() {
        // Storing true under isFirst, as the guide's last page does, makes the splash skip the
        // policy dialog.
        KvStore.instance.putValue("isFirst", true)
        launchSplash()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // signIn leaves a stored session, so the second launch routes to MainActivity instead of
        // login.
        signIn(gateway.server)
        launchSplash()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
