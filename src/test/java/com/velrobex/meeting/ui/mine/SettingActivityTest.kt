/*
 * Tests the settings screen's push switch against the gateway, its path to the system notification
 * settings when notifications are off, and logging out. openSettings builds the screen and then
 * idles for more than 800 ms of wall-clock time, so the screen's own push-status request can
 * answer before any check. pushStatus asks the gateway directly with the device's push
 * registration id, and the asserts treat 0 as off and 1 as on. setUp grants the camera permission
 * before every test.
 */
package com.velrobex.meeting.ui.mine

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.net.Injector
import app.solvalio.KEY_LOGIN_INFO
import app.solvalio.KEY_TOKEN_INFO
import app.solvalio.KvStore
import cn.jpush.android.api.JPushInterface
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.login.LoginActivity
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.login.bean.TokenBean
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
import testing.GatewayRule
import testing.idleUntil

/** The settings screen's push switch against the gateway, and logging out. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @get:Rule
    val gateway = GatewayRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // SettingPushStatusHandler shows push off while the camera permission is missing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Asks the gateway with the same registration id the screen uses, so it reads the status the
     * switch changed.
     */
    private fun pushStatus() = runBlocking {
        Injector.service.getPushStatus(mapOf("jgRegistrationId" to JPushInterface.getRegistrationID(app))).data.pushStatus
    }

    private fun openSettings(): SettingActivity {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val t = System.currentTimeMillis()
        // The wait is by clock, not by a view change, because push off leaves the knob where it
        // already starts.
        idleUntil { System.currentTimeMillis() - t > 800 }   // the push status from the gateway
        return screen
    }

    @Test
    fun thePushSwitchRoundTripsThroughTheGateway() {
        val first = openSettings()
        // A translationX of 0 puts the knob on the left, matching push off at the start.
        assertEquals(0f, first.findViewById<View>(R.id.btnMessagePush).translationX)
        first.findViewById<View>(R.id.btnMessagePush).performClick()
        // The switch's request is asynchronous, so the test waits until the gateway reports 1.
        idleUntil { pushStatus() == 1 }
        assertEquals(1, pushStatus())

        // Opened again, the screen shows the status the gateway now holds: the knob on the right.
        val again = openSettings()
        assertTrue(again.findViewById<View>(R.id.btnMessagePush).translationX > 0f)
    }

    @Test
    fun withoutNotificationPermissionThePushSwitchLeadsToTheSystemSettings() {
        // Notifications are turned off for the app, which makes the push row open the pop instead
        // of switching.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val screen = openSettings()
        screen.findViewById<View>(R.id.rlMessagePush).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val pop = shadowOf(app).latestPopupWindow.contentView
        // the pop's title is its own, not the login screen's agreement line
        assertNotEquals(app.getString(R.string.tips), pop.findViewById<TextView>(R.id.tv_pop_title).text.toString())
        // In this pop the button with id btn_cancel carries the "go open" text and is the one that
        // leads on.
        val turnOn = pop.findViewById<TextView>(R.id.btn_cancel)
        assertEquals(app.getString(R.string.go_open), turnOn.text.toString())
        turnOn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap opens the app's notification settings, while the gateway's status stays 0
        // because nothing was switched.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals(0, pushStatus())
    }

    @Test
    fun loggingOutEndsTheSessionAndLandsOnLogin() {
        // The token is read before logging out so the gateway's session for it can be checked
        // afterwards.
        val token = KvStore.instance.getParcelable(KEY_TOKEN_INFO, TokenBean::class.java)!!.token
        val screen = openSettings()
        screen.findViewById<View>(R.id.tv_login_out).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // btn_del in the confirmation pop confirms logging out.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_del).performClick()
        idleUntil { screen.isFinishing }

        // After logging out the gateway has no session for the old token, the stored token and
        // login info are gone, and the login screen is started.
        assertNull(gateway.state.session(token))
        assertNull(KvStore.instance.getParcelable(KEY_TOKEN_INFO, TokenBean::class.java))
        assertNull(KvStore.instance.getParcelable(KEY_LOGIN_INFO, LoginInfoBean::class.java))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
