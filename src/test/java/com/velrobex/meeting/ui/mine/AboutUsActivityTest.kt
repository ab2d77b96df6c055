package com.velrobex.meeting.ui.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.velrobex.meeting.R
import gateway.GatewayState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.GatewayRule
import testing.settle

/** A newer Android version at the gateway shows the update row and its pop; "Update now" opens the download page; the rows open the web pages. */
@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @get:Rule
    val gateway = GatewayRule()

    @Test
    fun aNewerVersionShowsTheUpdateRowAndPop() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val row = screen.findViewById<View>(R.id.rv_view)
        // the row shows before the answer too: wait for the version check's answer
        settle()
        // The app is 1.0.0; the gateway's newest Android version is 1.1.0.
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals("新版本V1.1.0", screen.findViewById<TextView>(R.id.tv_new_version).text.toString())

        screen.findViewById<View>(R.id.ly_check_version).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pop = shadowOf(app).latestPopupWindow.contentView
        assertEquals("V1.0.0-V1.1.0", pop.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Screen sharing, chat emoji", pop.findViewById<TextView>(R.id.tv_content).text.toString())
        // "Update now" opens the download page of the manifest's store channel
        pop.findViewById<View>(R.id.btn_update).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val download = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://meeting.example/static/meeting-download.html", download.dataString)

        screen.findViewById<View>(R.id.ly_personal_infomation_agreement).performClick()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebAct::class.java.name, web.component!!.className)
        assertEquals("https://meeting.example/static/meeting-privacy.html", web.getStringExtra("url"))
    }

    @Test
    fun versionsCompareByNumberNotByText() {
        // The app is 1.9.0; the gateway's newest Android version becomes 1.10.0 (its seeded list is private to it)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.9.0"
        (GatewayState::class.java.getDeclaredField("versions").apply { isAccessible = true }.get(gateway.state) as JsonArray)
            .add(JsonParser.parseString("""{"id": "v4", "type": 0, "version": "1.10.0", "createTime": "2025-01-10 10:00:00", "updateContent": "Polls"}"""))
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        settle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rv_view).visibility)
        assertEquals("新版本V1.10.0", screen.findViewById<TextView>(R.id.tv_new_version).text.toString())
    }
}
