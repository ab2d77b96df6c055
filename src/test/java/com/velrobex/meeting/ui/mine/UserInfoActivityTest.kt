/*
 * Drives the account screens and the name view models against the gateway replacement, with alice
 * signed in through the app's own requests by the rule. The first test builds the account screen,
 * checks the fields filled from the stored login info, then starts the head screen with a file URI
 * and waits for the picture to load. The second test starts two name requests together and waits
 * until both view models have posted a state.
 */
package com.velrobex.meeting.ui.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import app.base.UiState
import app.mine.viewmodel.NameUpdateViewModel
import app.mine.viewmodel.NickNameViewModel
import com.velrobex.meeting.R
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
import testing.GatewayRule
import testing.idleUntil
import java.io.File

/** The account screen shows the signed-in user, the head screen the avatar it is given. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    /**
     * Before each test this signs alice in and stores her session; after it, it closes the opened
     * screens and then stops the server.
     */
    @get:Rule
    val gateway = GatewayRule()
    /**
     * A getter, so each use reads the application of the current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun accountInfoShowsTheStoredUserAndTheHeadScreenItsAvatar() {
        // as SettingActivity's account row starts it
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java))
            .setup().get()
        assertEquals("Alice", info.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        assertEquals("Velrobex Demo", info.findViewById<TextView>(R.id.tv_company_name).text.toString())
        assertEquals("alice@velrobex.test", info.findViewById<TextView>(R.id.tv_no).text.toString())
        assertEquals("10000000001", info.findViewById<TextView>(R.id.tv_phone).text.toString())

        // PersonalInfoActivity shows the same layout, with nothing loaded
        val personal = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        assertNotNull(personal.findViewById(R.id.tv_nick_name))

        val avatar = File(app.cacheDir, "avatar.png")
        // A real 12x12 PNG, so the head screen has a file it can decode; PNG is lossless, so the
        // quality argument of 100 has no effect.
        avatar.outputStream().use { Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        PersonalHeadActivity.start(info, Uri.fromFile(avatar).toString())
        // Under Robolectric, start only records the intent, so the screen is built by hand from
        // that intent and keeps its URI extra.
        val started = shadowOf(app).nextStartedActivity
        val head = Robolectric.buildActivity(PersonalHeadActivity::class.java, started).setup().get()
        val image = head.findViewById<ImageView>(R.id.fiv)
        // The picture is set some time after setup; idleUntil runs the main looper for up to 10 s
        // but does not fail on a timeout, so the next line does the check.
        idleUntil { image.drawable is BitmapDrawable }
        assertTrue(image.drawable is BitmapDrawable)
        assertEquals(head.getString(R.string.look_head), head.findViewById<TextView>(R.id.head_center_title).text.toString())
    }

    @Test
    fun aNameEditIsSavedAtTheGatewayAndABlankOneRefused() {
        val name = NameUpdateViewModel()
        name.updateName("Ally")
        val nick = NickNameViewModel()
        nick.updateNickName("  ")
        // Both requests are in flight at once; the wait ends only when each LiveData holds a
        // state.
        idleUntil { name.nameLiveData.value != null && nick.nickNameLiveData.value != null }
        assertTrue(name.nameLiveData.value is UiState.Success)
        // Reads the server's own state, so this shows that the new name reached the gateway and
        // not only the LiveData.
        assertEquals("Ally", gateway.state.users["u1"]!!.nikeName)
        assertTrue(nick.nickNameLiveData.value is UiState.Error)
    }
}
