/*
 * Drives the two-step login against a signed-out GatewayRule. Focusing the code field with account
 * and password filled sends the first request, whose success shows a popup confirmed with btn_yes.
 * submit then types the dynamic code, optionally ticks the agreement and taps login. Popups live
 * in their own windows, so popView searches every window root rather than the activity. idleUntil
 * and settle keep the looper running while requests are in flight.
 */
package com.velrobex.meeting.ui.login

import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.solvalio.getLoginInfo
import app.solvalio.getTokenInfo
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import razerdp.basepopup.BasePopupSDK
import testing.GatewayRule
import testing.idleUntil
import testing.settle

/** The two-step login against the gateway: checkSecret on the code field's focus, then login with the code. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val gateway = GatewayRule(signedIn = false)
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val account = "alice@velrobex.test"

    @Before
    fun setUp() {
        // BasePopup keeps the first test's Application in a static field; its provider from the manifest hands it
        // this test's, as it does in a new process
        BasePopupSDK::class.java.getDeclaredField("mApplicationContext").apply { isAccessible = true }.set(null, null)
        // The initializer is found by its authority, built by reflection and attached. attachInfo
        // runs its onCreate with this test's Application.
        val provider = app.packageManager.resolveContentProvider("com.github.razerdp.${app.packageName}.BasePopupInitializer", 0)!!
        (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, provider)
    }

    /** The view in a window (a pop) on screen; a pop's own root is searched inside too. */
    @Suppress("UNCHECKED_CAST")
    private fun popView(viewId: Int): View? {
        // WindowManagerGlobal's mViews holds the root view of every added window, popups included.
        // Reflection is needed because it is not public SDK API.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun View.find(): View? = findViewById(viewId)
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find() } }
        // toList copies the roots before searching, so windows opening or closing during the
        // search don't disturb the iteration.
        return views.toList().firstNotNullOfOrNull { it.find() }
    }

    private fun popShowing(viewId: Int) = popView(viewId) != null

    /** Opens login as the splash does, types account and password, and focuses the code field (step one). */
    private fun askForCode(pwd: String = "alice123"): LoginActivity {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        screen.findViewById<EditText>(R.id.et_email).setText(account)
        screen.findViewById<EditText>(R.id.et_pwd).setText(pwd)
        screen.findViewById<EditText>(R.id.et_join_meeting).requestFocus()
        return screen
    }

    private fun LoginActivity.submit(code: String, tick: Boolean = true) {
        findViewById<EditText>(R.id.et_join_meeting).setText(code)
        if (tick) findViewById<View>(R.id.img_check).performClick()
        findViewById<View>(R.id.btn_login).performClick()
    }

    @Test
    fun loginThroughBothStepsEndsOnHomeWithTheTokenStored() {
        val screen = askForCode()
        // btn_yes belongs to the popup shown when the first step succeeds.
        assertTrue(idleUntil { popShowing(R.id.btn_yes) })
        // the field groups the account as typed; it went out without the spaces, so the gateway knew alice
        assertEquals("ali ce@v elro bex. test", screen.findViewById<EditText>(R.id.et_email).text.toString())
        popView(R.id.btn_yes)!!.performClick()
        // Waiting for the popup to close keeps its window out of the later popView searches.
        assertTrue(idleUntil { !popShowing(R.id.btn_yes) })

        screen.submit(gateway.state.dynamicCode(account)!!)
        // 3 + 1 + 3: the field groups the code with one space after the third character, so a
        // six-character code shows as seven.
        assertEquals(3 + 1 + 3, screen.findViewById<EditText>(R.id.et_join_meeting).length())
        // iv_safe belongs to the popup shown while login runs, and it closes again once home has
        // started.
        assertTrue(idleUntil { popShowing(R.id.iv_safe) })
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The stored token must be one the gateway holds a session for.
        assertNotNull(gateway.state.session(getTokenInfo()!!.token))
        assertEquals("Alice", getLoginInfo()!!.info.name)
        assertTrue(idleUntil { !popShowing(R.id.iv_safe) })
    }

    @Test
    fun aWrongPasswordOrCodeShowsTheGatewaysMessageAndStays() {
        val screen = askForCode(pwd = "wrong")
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "wrong account or password" })
        assertFalse(popShowing(R.id.btn_yes))

        // Refocusing the password field and then the code field runs the first step again, now
        // with the right password.
        screen.findViewById<EditText>(R.id.et_pwd).apply { setText("alice123"); requestFocus() }
        screen.findViewById<EditText>(R.id.et_join_meeting).requestFocus()
        assertTrue(idleUntil { gateway.state.dynamicCode(account) != null })
        settle()
        // Each digit is raised by one, with 9 wrapping to 0, so 4829 becomes 5930 and the code is
        // certainly wrong.
        val wrong = gateway.state.dynamicCode(account)!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        screen.submit(wrong)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "wrong or expired dynamic code" })
        assertTrue(idleUntil { !popShowing(R.id.iv_safe) })
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(getTokenInfo())
    }

    @Test
    fun aSpaceTypedWhereNoSeparatorGoesIsDropped() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        val field = screen.findViewById<EditText>(R.id.et_email)
        field.setText("ab")
        // A space appended after two characters is dropped, because no separator belongs there,
        // and the text stays "ab".
        field.text.append(" ")
        assertEquals("ab", field.text.toString())
    }

    @Test
    fun anUntickedAgreementShakesTheRowAndSendsNothing() {
        val screen = askForCode()
        assertTrue(idleUntil { gateway.state.dynamicCode(account) != null })
        settle()
        // The last body the server received before submitting; any login request would replace it.
        val sent = gateway.server.lastBody
        screen.submit(gateway.state.dynamicCode(account)!!, tick = false)
        // The shake shows as an animation set on ly_check.
        assertNotNull(screen.findViewById<View>(R.id.ly_check).animation)
        assertEquals(screen.getString(R.string.login_agreement_hint), ShadowToast.getTextOfLatestToast())
        val t = System.currentTimeMillis()
        // A second of idling gives any request time to go out before lastBody is compared.
        idleUntil { System.currentTimeMillis() - t > 1000 }
        assertEquals(sent, gateway.server.lastBody)
        assertFalse(popShowing(R.id.iv_safe))
        assertNull(getTokenInfo())
    }
}
