/*
 * Drives the feedback screen from opening to submitting: open waits until the question types are
 * in the flow layout, tapFirstType picks the first one, and takePicture goes through the grid's
 * add tile, the album or camera pop and a faked camera answer. The tests check that two uploaded
 * pictures and the description reach the gateway's feedback list, that a picture survives the
 * screen being recreated, and that a failed upload leaves no tile and closes the loading dialog.
 * They also check that a missing type or blank description is refused with a toast and that
 * pressing back with input asks first. setUp runs before each test so camera file URIs resolve
 * against the current test's data directory.
 */
package com.velrobex.meeting.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.meeting.util.loadingDialog
import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.FlowTagLayout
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
import org.robolectric.shadows.ShadowToast
import testing.GatewayRule
import testing.idleUntil
import java.time.Duration

/** Feedback with a question type, a description and camera pictures uploaded through COS. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @get:Rule
    val gateway = GatewayRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // FileProvider keeps its roots per authority for the JVM; each Robolectric test has a new data dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    private fun open(): Activity {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java))
            .setup().get()
        // Fails early if no question type arrives, because tapFirstType needs a child at index 0.
        assertTrue(idleUntil { activity.findViewById<FlowTagLayout>(R.id.flowTagLayout).childCount > 0 })
        return activity
    }

    private fun tapFirstType(activity: Activity) =
        activity.findViewById<FlowTagLayout>(R.id.flowTagLayout).getChildAt(0).findViewById<View>(R.id.view_flow_item).performClick()

    /**
     * Taps the grid's add tile, picks the camera in ChooseAlbumPop and answers the camera with a picture; [away] runs
     * while the camera is open and gives the screen its answer comes back to.
     */
    private fun takePicture(activity: Activity, tiles: Int, uploaded: Boolean = true, away: () -> Activity = { activity }) {
        val grid = activity.findViewById<RecyclerView>(R.id.pic_recyclerview)
        // RecyclerView creates no view holders before it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        // The add tile sits after the pictures already shown: position 0 with no picture, position
        // 1 with one.
        grid.findViewHolderForAdapterPosition(tiles)!!.itemView.findViewById<View>(R.id.fiv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_camera).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // An 8x8 JPEG is written to the camera's output URI, so the screen finds a real, non-empty
        // file, as if the camera had saved one.
        val uri = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The answer goes to whatever screen away returns; after a recreate that is the new
        // activity, not the one that started the camera.
        val back = away()
        shadowOf(back).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        val shown = back.findViewById<RecyclerView>(R.id.pic_recyclerview)
        // An uploaded picture adds one tile beside the add tile: from 0 pictures the count becomes
        // 0 + 2 = 2, while a failed upload leaves only the add tile, 0 + 1 = 1.
        assertTrue(idleUntil { shown.adapter!!.itemCount == tiles + if (uploaded) 2 else 1 })
        // One second of main-looper time lets delayed work from the upload run before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun feedbackWithTwoPicturesReachesTheGatewayWithBothPaths() {
        // The camera permission is granted up front, so choosing the camera does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = open()
        tapFirstType(activity)
        activity.findViewById<EditText>(R.id.et_content).setText("The camera freezes")
        takePicture(activity, 0)
        // The second picture uses position 1, since the first picture now takes position 0.
        takePicture(activity, 1)

        activity.findViewById<View>(R.id.btn_feedback).performClick()
        assertTrue(idleUntil { gateway.state.feedback.isNotEmpty() })
        val saved = gateway.state.feedback.single()
        assertEquals("The camera freezes", saved["description"])
        // The pictures' paths come back joined by commas, one entry for each of the two pictures.
        val paths = saved["imagePath"]!!.split(",")
        assertEquals(2, paths.size)
        // each path is the uploaded object in the COS stand-in's bucket
        paths.forEach { assertTrue(it, Uri.parse(it).path!!.let { p -> java.io.File(p).length() > 0 }) }
        // A successful submit closes the screen.
        assertTrue(idleUntil { activity.isFinishing })
    }

    @Test
    fun aPictureTakenWhileTheScreenIsRecreatedIsKept() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java)).setup()
        // Recreating the screen while the camera is open must still end with the picture shown in
        // the new screen's grid.
        takePicture(controller.get(), 0) { controller.recreate().get() }
    }

    @Test
    fun aPictureWhoseUploadGetsNoCredentialsEndsTheLoadingWithoutATile() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = open()
        // With the gateway's server stopped the upload gets no credentials, so takePicture expects
        // only the add tile.
        gateway.server.stop()
        takePicture(activity, 0, uploaded = false)
        assertTrue(idleUntil { loadingDialog == null })
    }

    @Test
    fun anEmptyDescriptionOrNoTypeIsRefusedAndLeavingWithInputAsksFirst() {
        val activity = open()
        // Only spaces are typed, so the description counts as empty once a type is chosen.
        activity.findViewById<EditText>(R.id.et_content).setText("   ")
        activity.findViewById<View>(R.id.btn_feedback).performClick()
        // The type is checked first: with no type chosen, the toast asks for a type even though
        // the description is also blank.
        assertEquals(activity.getString(R.string.feedback_type), ShadowToast.getTextOfLatestToast())
        tapFirstType(activity)
        activity.findViewById<View>(R.id.btn_feedback).performClick()
        assertEquals(activity.getString(R.string.feedback_content), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second of idling, neither refused submit has reached the gateway.
        assertTrue(gateway.state.feedback.isEmpty())

        // Back with text in the field shows a confirmation pop instead of closing; only tv_sure in
        // that pop closes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
