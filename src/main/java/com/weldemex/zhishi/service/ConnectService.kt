/*
 * A started, unbindable service that does no work. It asks the system to recreate it after the
 * process is killed, which keeps the app process running.
 */
package com.weldemex.zhishi.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 保活: started by MainActivity and again by [WakeupService]; it only keeps the process running
 * (restarted by the system when killed).
 */
class ConnectService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * START_STICKY tells the system to recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY
}
