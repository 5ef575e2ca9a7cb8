/*
 * A scheduled job whose only work is to start ConnectService again. It finishes synchronously
 * inside onStartJob.
 */
package com.weldemex.zhishi.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent

/**
 * The periodic job MainActivity schedules: each run starts [ConnectService] again.
 */
class WakeupService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        startService(Intent(applicationContext, ConnectService::class.java))
        // Returning false means the work is done, so jobFinished is not needed.
        return false
    }

    /**
     * Returning false means a stopped run is not rescheduled.
     */
    override fun onStopJob(params: JobParameters?): Boolean = false
}
