package com.velrobex.meeting.push

import android.app.ActivityManager
import android.content.Context
import app.base.AppScope
import app.net.Injector
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.velrobex.meeting.ui.home.MainActivity
import com.velrobex.meeting.ui.home.OverTransitionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

/** Home binds this device's registration id at the gateway; the receiver handles notifications as the SDK hands them on. */
@RunWith(RobolectricTestRunner::class)
class JPushReceiverTest {

    @get:Rule
    val gateway = GatewayRule()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun pushStatus() = runBlocking {
        Injector.service.getPushStatus(mapOf("jgRegistrationId" to JPushInterface.getRegistrationID(app))).data.pushStatus
    }

    @Test
    fun homeBindsTheRegistrationIdAtTheGateway() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { pushStatus() == 1 }
        // The gateway turns push on for a device once it is bound to the user.
        assertEquals(1, pushStatus())
    }

    @Test
    fun aNotificationSetsTheFlagAndOpeningItBringsTheAppForward() {
        val receiver = JPushReceiver()
        receiver.onNotifyMessageArrived(app, NotificationMessage())
        assertEquals(true, AppScope.getEventViewModel().投资订单刷新.value)

        // In the foreground, outside a meeting, opening it goes home.
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, null)
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        shadowOf(am).setProcesses(listOf(process))
        receiver.onNotifyMessageOpened(app, NotificationMessage())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // In the background the app's task is brought forward through its launcher entry.
        shadowOf(am).setProcesses(emptyList())
        receiver.onNotifyMessageOpened(app, NotificationMessage())
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(OverTransitionActivity::class.java.name, launch.component!!.className)
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }
}
