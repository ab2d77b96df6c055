package com.velrobex.meeting.base

import app.base.AppScope
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application starts as Android starts it, and sets up what the screens rely on. */
@RunWith(RobolectricTestRunner::class)
class AppStartUpTest {

    @Test
    fun onCreateSetsUpTheScopeTheStoreAndTheSharedViewModels() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, AppScope.getAppInstance())
        // MMKV is initialised, so the stores the session cache uses can be opened
        MMKV.defaultMMKV().encode("start", "ok")
        assertEquals("ok", MMKV.defaultMMKV().decodeString("start", null))
        // one application-wide instance of each shared view model, whoever asks
        assertSame(App.getAppViewModel(), AppScope.getAppViewModel())
        assertSame(App.getCommonViewModel(), AppScope.getEventViewModel())
    }
}
