package com.velrobex.meeting.common.service

import android.app.Notification
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ChargeService: started, it runs in the foreground with its notification; stopped, it leaves it. */
@RunWith(RobolectricTestRunner::class)
class ChargeServiceTest {

    @Test
    fun startingPutsTheServiceInTheForegroundWithItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildService(ChargeService::class.java, Intent(app, ChargeService::class.java))
            .create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertEquals(17, service.lastForegroundNotificationId)
        val notification = service.lastForegroundNotification
        assertEquals("IFUN Meeting Notify", notification.channelId)
        assertEquals("IFUN Meeting Running", notification.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(notification.flags and Notification.FLAG_NO_CLEAR != 0)
        // restarted by the system after its process was killed, a sticky service gets no intent
        (controller.get() as android.app.Service).onStartCommand(null, 0, 2)
        assertEquals(17, service.lastForegroundNotificationId)
        controller.destroy()
        assertTrue(service.isForegroundStopped)
    }
}
