/*
 * Runs as a foreground service so that the app keeps a persistent notification while it is
 * started. Each start command builds the notification and promotes the service with it. Destroying
 * the service ends the foreground state and removes that notification. Binding returns a plain
 * Binder that exposes no methods.
 */
package com.velrobex.meeting.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import com.velrobex.meeting.R

class ChargeService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return Binder()
    }



    override fun onCreate() {

        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Runs on every start, and reusing id 17 replaces the same notification rather than adding
        // another.
        startForeground(17, createNotification("", "IFUN Meeting Running", "IFUN Meeting Notify"))
        return super.onStartCommand(intent, flags, startId)
    }

     fun createNotification(title: String, message: String, channel_id: String): Notification? {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this@ChargeService, channel_id) else Notification.Builder(this@ChargeService)
        // Android O and later need a channel before posting, and creating it again with the same
        // id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationChannel = NotificationChannel(channel_id, "Notify",
                NotificationManager.IMPORTANCE_HIGH)
            mNotificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationChannel.description = "Runing Notify"
            notificationManager.createNotificationChannel(mNotificationChannel)
        }
        val remoteViews = RemoteViews(packageName, R.layout.notify_charge)

        // No content intent is set, so tapping the notification opens nothing.
        mBuilder.setContentIntent(null).setAutoCancel(true)
            .setSmallIcon(R.mipmap.icon_logo)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setContentText(message)
        var notification: Notification? = null
        // Below Jelly Bean this method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = mBuilder.build()
            // FLAG_NO_CLEAR keeps the notification from being dismissed by clear-all.
            notification!!.flags = Notification.FLAG_NO_CLEAR
        }
        return notification
    }
}
