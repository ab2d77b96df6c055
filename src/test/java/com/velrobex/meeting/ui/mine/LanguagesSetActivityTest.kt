/*
 * Tests that choosing Chinese on the language screen restarts the app from its launcher, that
 * screens built afterwards show Chinese, and that gateway requests carry the chosen language. The
 * language screen's title reads "Language" before the choice and "多语言" after, with the check moved
 * to the Chinese row. A call through Injector.service at the end shows the language in the headers
 * the server last received.
 */
package com.velrobex.meeting.ui.mine

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.net.Injector
import app.net.parseResult
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.OverTransitionActivity
import com.velrobex.meeting.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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

/** Choosing a language applies and keeps it; the screens show it and requests carry it. */
@RunWith(RobolectricTestRunner::class)
class LanguagesSetActivityTest {

    @get:Rule
    val gateway = GatewayRule(signedIn = false)
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(LanguagesSetActivity::class.java, Intent(app, LanguagesSetActivity::class.java)).setup().get()

    @Test
    fun choosingChineseRelaunchesTheAppInChineseAndRequestsCarryIt() {
        val screen = open()
        assertEquals("Language", screen.findViewById<TextView>(R.id.head_center_title).text.toString())
        screen.findViewById<View>(R.id.ly_chinese).performClick()
        // Idling the main looper lets the choice run its restart before the next started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // the app starts again from its launcher
        assertEquals(OverTransitionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // a screen opened now shows Chinese, and so does the language screen with its check on Chinese
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        // The login screen's agreement line is checked for its Chinese wording to show the new
        // language reaches screens other than the language screen.
        assertTrue(login.findViewById<TextView>(R.id.tv_content).text.contains("《服务协议》"))
        val again = open()
        assertEquals("多语言", again.findViewById<TextView>(R.id.head_center_title).text.toString())
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.img_ch).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.img_en).visibility)

        // The answer to this call is not checked; the test only needs a request to reach the
        // server so its headers can be read.
        val body = JSONObject().put("account", "alice@velrobex.test").put("pwd", "alice123")
        runBlocking { Injector.service.checkSecret(body.parseResult()) }
        // The chosen language goes out as "zh" in a header named language.
        assertEquals("zh", gateway.server.lastHeaders["language"])
    }
}
