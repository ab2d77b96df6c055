/*
 * Runs the mail screen's popups and bottom sheets under Robolectric on a UserInfoActivity and
 * checks that each one hands the user's choice to the callback it was built with, then closes.
 * setUp points the popup library at the current test's application before it builds the activity.
 * Each test then shows a popup, clicks a view found by id and drains the main looper with idle(),
 * so that posted dismissals and callbacks have run before the assertions. The camera test builds
 * its activity step by step instead, so the sheet can observe the lifecycle before start, and
 * feeds the capture result back through the shadow activity.
 */
package com.velrobex.meeting.ui.mail.pop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.listener.FileSelectListener
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import app.listener.StatusListener
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.mine.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import razerdp.basepopup.BasePopupSDK
import testing.ScreensRule

/** The mail pops and sheets work through their own calls on a screen of the app. */
@RunWith(RobolectricTestRunner::class)
class MailPopsTest {

    @get:Rule
    val screens = ScreensRule()

    /**
     * Built fresh in setUp for every test, after the popup SDK has been re-initialised.
     */
    private lateinit var activity: UserInfoActivity

    @Before
    fun setUp() {
        // BasePopupSDK starts once per JVM, on the first test's application: point it at this test's
        val sdk = BasePopupSDK::class.java
        // The static application field is reset to null, and then the private init is called
        // reflectively on the singleton, so the SDK does not keep the application of an earlier
        // test.
        sdk.getDeclaredField("mApplicationContext").apply { isAccessible = true }.set(null, null)
        sdk.getDeclaredMethod("init", Context::class.java).apply { isAccessible = true }
            .invoke(BasePopupSDK.getInstance(), RuntimeEnvironment.getApplication())
        // setup() runs create, start, resume and visible, so the popups have a resumed window to
        // attach to.
        activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
    }
    /**
     * Runs every task queued on the paused main looper; tests call it after each show or click
     * because dismissals and listener calls may be posted rather than run at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theTranslateSheetHandsOnTheChosenLanguages() {
        var chosen: Pair<String, String>? = null
        // The lambda stores the pair the sheet reports; if it is still null at the end, the
        // confirm callback never ran.
        val sheet = TranslateBottomSheetDialog(activity) { source, target -> chosen = source to target }
        sheet.show()
        // Picks the Chinese source and the Japanese target by id; the assertion below expects the
        // sheet to turn these into "zh" and "ja-JP".
        sheet.findViewById<RadioButton>(R.id.rb_or_cn)!!.isChecked = true
        sheet.findViewById<RadioButton>(R.id.rb_to_jp)!!.isChecked = true
        sheet.findViewById<View>(R.id.tv_sure)!!.performClick()
        idle()
        assertEquals("zh" to "ja-JP", chosen)
        // Confirming must also dismiss the sheet, not only report the choice.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun thePopsRunTheCallbackOfTheButtonTapped() {
        val calls = ArrayList<String>()
        // btn_del is expected to run the second callback ("read"), not the first.
        val receipt = ReadReceiptPop(activity, { calls += "ignore" }, { calls += "read" })
        receipt.showPopupWindow(); idle()
        receipt.contentView.findViewById<View>(R.id.btn_del).performClick(); idle()

        val box = MailBoxListPop(activity, "1", { calls += "again" }, { calls += "delete" })
        assertFalse(box.contentView.findViewById<View>(R.id.tv_again_launch).isShown)
        box.showPopupWindow(); idle()
        box.contentView.findViewById<View>(R.id.tv_delete).performClick(); idle()

        // built on the application context, shown over the top screen
        val draft = SaveDraftTipPop({ calls += "save" }, { calls += "back" })
        draft.showPopupWindow(); idle()
        draft.contentView.findViewById<View>(R.id.tv_sure).performClick(); idle()
        // Exactly one callback per pop, in tap order; "ignore", "again" and "back" must not
        // appear.
        assertEquals(listOf("read", "delete", "save"), calls)
    }

    @Test
    fun theManageBarEnablesItsActionsOnlyWithASelection() {
        val calls = ArrayList<String>()
        // In this bar the four StatusListener states stand for move, delete, star and read-all.
        val bar = ManageMailBottomPop(activity, object : StatusListener {
            override fun onStateOne() { calls += "move" }
            override fun onStateTwo() { calls += "delete" }
            override fun onStateThree() { calls += "star" }
            override fun onStateFour() { calls += "readAll" }
        })
        bar.showPopupWindow(); idle()
        // With nothing selected, delete starts disabled once the bar is shown.
        assertFalse(bar.mClDelete.isEnabled)
        // A selection enables delete, move and star together.
        bar.setSelectionState(true, false)
        assertTrue(bar.mClDelete.isEnabled && bar.mClMove.isEnabled && bar.mClStar.isEnabled)
        bar.mClDelete.performClick()
        bar.mClReadAll.performClick()
        // The clicks are asserted without idling, so the listeners must run synchronously inside
        // performClick.
        assertEquals(listOf("delete", "readAll"), calls)
    }

    @Test
    fun withoutStoragePermissionTheAttachSheetOffersItAndCancels() {
        // The listener is left empty because this test only follows the permission branch.
        val sheet = SelectAttachSheetDialog(activity, object : FileSelectListener {
            override fun onFileSelected(fileUri: Uri?) {}
            override fun onFilesSelected(fileUris: List<Uri>) {}
        })
        sheet.show(); idle()
        // No storage permission has been granted in this test, so the group that offers to open it
        // is visible.
        assertEquals(View.VISIBLE, sheet.openGroup.visibility)
        sheet.findViewById<View>(R.id.tv_cancel)!!.performClick(); idle()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theAttachSheetHandsOnAPhotoTakenWithTheCamera() {
        // Clears FileProvider's static cache of resolved provider paths, so the camera file's Uri
        // is built for this test's application rather than one cached from an earlier test.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Only create() here; start and the later steps follow after the sheet has been added as
        // an observer.
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java).create()
        var picked: Uri? = null
        val sheet = SelectAttachSheetDialog(controller.get(), object : FileSelectListener {
            override fun onFileSelected(fileUri: Uri?) { picked = fileUri }
            override fun onFilesSelected(fileUris: List<Uri>) {}
        })
        // its owner registers it before the screen starts, so its result launchers can be registered
        controller.get().lifecycle.addObserver(sheet)
        controller.start().resume().visible()
        sheet.show(); idle()
        sheet.findViewById<View>(R.id.cl_photograph)!!.performClick(); idle()
        // The photograph entry starts the capture through a result launcher, which Robolectric
        // records as an activity started for result.
        val capture = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // Returns RESULT_OK with an empty Intent, as a camera does when it writes to the
        // EXTRA_OUTPUT Uri, so the picked Uri must be the one the sheet put into the capture
        // intent.
        shadowOf(controller.get()).receiveResult(capture.intent, Activity.RESULT_OK, Intent()); idle()
        assertEquals(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), picked)
        assertFalse(sheet.isShowing)
    }
}
