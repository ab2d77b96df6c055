package com.velrobex.meeting.ui.mine

import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import com.velrobex.meeting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ScreensRule

/** The web page screen loads the page it is given under its title; links stay inside and back walks them. */
@RunWith(RobolectricTestRunner::class)
class WebActTest {

    @get:Rule
    val screens = ScreensRule()

    @Test
    fun loadsTheGivenPageUnderItsTitleAndBackWalksTheHistory() {
        val url = "https://docs.example/static/meeting-agreement.html"
        val intent = WebAct.createIntent(RuntimeEnvironment.getApplication(), url, "Service Agreement")
        val web = Robolectric.buildActivity(WebAct::class.java, intent).setup().get()
        assertEquals("Service Agreement", web.findViewById<TextView>(R.id.head_center_title).text.toString())
        val view = web.findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled)

        // a link followed in the page loads in the same view
        val link = "https://docs.example/static/meeting-privacy.html"
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link.toRequest()))
        assertEquals(link, shadowOf(view).lastLoadedUrl)
        // a server redirect is left to the view, so it loads as no entry of its own
        assertFalse(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "$link?v=2".toRequest(redirect = true)))
        assertEquals(link, shadowOf(view).lastLoadedUrl)

        // back goes to the page before, then closes the screen (the shadow has no engine: its history is filled in)
        shadowOf(view).pushEntryToHistory(url)
        shadowOf(view).pushEntryToHistory(link)
        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)
        shadowOf(view).setCanGoBack(false)
        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(web.isFinishing)
    }

    private fun String.toRequest(redirect: Boolean = false) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(this@toRequest)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
