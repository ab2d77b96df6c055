/*
 * Opens the meeting-ending screen for meeting "m1" as a guest who joined by link, taps "back to
 * main", and checks that the app goes to the login screen, closes the ending screen and clears the
 * stored token, the login info and the guest's stored id.
 */
package com.velrobex.meeting.ui.meeting

import android.content.Intent
import android.os.Looper
import android.view.View
import app.solvalio.KEY_LOGIN_INFO
import app.solvalio.KEY_TOKEN_INFO
import app.solvalio.KvStore
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.login.LoginActivity
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.login.bean.TokenBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.GatewayRule

/** "Back to main" on the ending screen sends a guest, logged out, to the login screen. */
@RunWith(RobolectricTestRunner::class)
class MeetingEndingActivityTest {

    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun aGuestGoingBackLandsOnLoginWithTheSessionCleared() {
        // A guest who joined by link carries the snow user id the join screen stored.
        KvStore.instance.putValue("key_snow_user_id", "guest7")
        val intent = Intent(RuntimeEnvironment.getApplication(), MeetingEndingActivity::class.java)
            .putExtra("defaultIntent8", "m1")
        val screen = Robolectric.buildActivity(MeetingEndingActivity::class.java, intent).setup().get()
        // Runs the work the screen posted during setup before the tap.
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.tvBackMeetingMain).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The activity the back tap started, as recorded by the shadow application.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(screen.isFinishing)
        assertNull(KvStore.instance.getParcelable(KEY_TOKEN_INFO, TokenBean::class.java))
        assertNull(KvStore.instance.getParcelable(KEY_LOGIN_INFO, LoginInfoBean::class.java))
        // Checked with isNullOrEmpty, so the test passes whether the id is removed or blanked.
        assertTrue(KvStore.instance.getString("key_snow_user_id").isNullOrEmpty())
    }
}
