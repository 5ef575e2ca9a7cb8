/*
 * Keeps a foreground service with an ongoing, low-importance notification for as long as a
 * recording runs. Tapping the notification opens RecordActivity. startService starts the service
 * as a foreground service, onStartCommand promotes it with startForeground, and stopService ends
 * both the service and its notification.
 */
package com.weldemex.zhishi.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.weldemex.zhishi.R
import com.weldemex.zhishi.ui.main.record.RecordActivity

/** Foreground service that keeps the process and the microphone alive while a recording runs. */
class RecordService : Service() {
    companion object {
        private const val CHANNEL_ID = "channel_record"
        private const val NOTIFICATION_ID = 2

        fun startService(context: Context) {
            // On Android O and later, this requires the service to call startForeground soon after
            // starting, which onStartCommand does on every start.
            ContextCompat.startForegroundService(context, Intent(context, RecordService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, RecordService::class.java))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel must exist before the notification is posted, and channels only exist from
        // Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, "录音", NotificationManager.IMPORTANCE_LOW))
        }
        // Request code 0 and a plain intent mean every tap opens RecordActivity the same way.
        val open = PendingIntent.getActivity(this, 0, Intent(this, RecordActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_record_start).setContentTitle("正在录音").setContentIntent(open).setOngoing(true).build()
        // From Android Q, the microphone service type is passed so the foreground service is
        // recognised as using the microphone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY
    }
}
