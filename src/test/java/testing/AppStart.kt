package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velrobex.meeting.ui.home.OverTransitionActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): runs the app as Android launches it — the manifest's Application and launcher —
 * against the gateway replacement, follows the screens it opens, prints the texts of the screen reached and
 * writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    private val gateway = startGateway()

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(OverTransitionActivity::class.java, launcherIntent()).setup().get()
        // Follow each screen the current one starts, letting its timers run, until none is started.
        while (true) {
            // the screens' timers run on real time: wait until one opens a dialog or a screen, or a while has passed
            val deadline = System.currentTimeMillis() + 6_000
            while (ShadowDialog.getLatestDialog() == null && shadowOf(activity.application).peekNextStartedActivity() == null
                && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val next = shadowOf(activity.application).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Screen reached: ${activity.javaClass.name}")
        texts.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png").apply { parentFile.mkdirs() }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        println("Picture: ${png.absolutePath}")
        assertTrue(texts.isNotEmpty())
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
