/*
 * Tests that the two signature rows on the signature settings screen save the chosen mail_sign
 * both in the gateway's settings for "u1" and in the locally stored user, and that the screen
 * opens with or without a stored user. storedSign reads the stored value back, and tapAndWait taps
 * a row, waits for the stored copy to change and then checks the gateway. The chosen row is shown
 * disabled and the other row enabled, so each tap moves that state across.
 */
package com.velrobex.meeting.ui.mine

import android.view.View
import android.widget.TextView
import app.solvalio.saveUserInfo
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.login.bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.GatewayRule
import testing.idleUntil
import app.base.AppScope
import app.solvalio.getUserInfo

/** The signature switch is saved at the gateway (editSet) and in the stored user. */
@RunWith(RobolectricTestRunner::class)
class AutographSettingActivityTest {

    @get:Rule
    val gateway = GatewayRule()

    /** The stored user as a fresh start reads it back: the view model's copy dropped first. */
    private fun storedSign(): String? {
        AppScope.getAppViewModel().userInfo.value = null
        return getUserInfo()?.content?.mail_sign
    }

    /**
     * The gateway check runs only once the stored copy holds the new value, so the test expects
     * the gateway to be written no later than the local save.
     */
    private fun tapAndWait(activity: android.app.Activity, row: Int, sign: String) {
        activity.findViewById<View>(row).performClick()
        idleUntil { getUserInfo()?.content?.mail_sign == sign }
        assertEquals(sign, gateway.state.settings["u1"]?.get("mail_sign"))
    }

    @Test
    fun theSignatureSwitchRoundTripsThroughTheGatewayAndTheStoredUser() {
        // With mail_sign "1" the computer signature is the chosen one, so the no-signature row
        // starts enabled and can be tapped.
        saveUserInfo(UserInfoBean(UserInfoBean.Content(mail_sign = "1"), "Alice",
            UserInfoBean.Signature(7, "<b>Alice</b> at Velrobex", "Work"), "alice@velrobex.test"))
        val activity = Robolectric.buildActivity(AutographSettingActivity::class.java,
            AutographSettingActivity.newIntent(RuntimeEnvironment.getApplication(), true)).setup().get()
        assertTrue(activity.findViewById<View>(R.id.ly_no_use_autograph).isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lv_view).visibility)

        // The taps switch the value "1" to "0" and back to "1", with a fresh read of the stored
        // user after each.
        tapAndWait(activity, R.id.ly_no_use_autograph, "0")
        assertEquals("0", storedSign())
        tapAndWait(activity, R.id.ly_use_computer_autograph, "1")
        assertEquals("1", storedSign())
        // The signature's title is still "Work" after both switches, so saving the switch keeps
        // the rest of the stored user.
        assertEquals("Work", getUserInfo()!!.signature.title)
    }

    @Test
    fun withoutASignatureTheScreenOpensAndChoosingTheComputerOneFreesTheOtherRow() {
        // The same intent serves both launches below; only the stored user differs between them.
        val intent = AutographSettingActivity.newIntent(RuntimeEnvironment.getApplication(), true)
        // no stored user: no signature to show, and the no-signature row is the one chosen
        val bare = Robolectric.buildActivity(AutographSettingActivity::class.java, intent).setup().get()
        assertEquals("", bare.findViewById<TextView>(R.id.tv_computer_autograph).text.toString())
        assertFalse(bare.findViewById<View>(R.id.ly_no_use_autograph).isEnabled)

        // With mail_sign "0" the no-signature row is the chosen one, so tapping the computer row
        // must store "1" and enable the other row.
        saveUserInfo(UserInfoBean(UserInfoBean.Content(mail_sign = "0"), "Alice",
            UserInfoBean.Signature(7, "Alice", "Work"), "alice@velrobex.test"))
        val activity = Robolectric.buildActivity(AutographSettingActivity::class.java, intent).setup().get()
        tapAndWait(activity, R.id.ly_use_computer_autograph, "1")
        assertTrue(activity.findViewById<View>(R.id.ly_no_use_autograph).isEnabled)
    }
}
