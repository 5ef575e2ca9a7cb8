/*
 * Posts, delays and cancels Runnables on two handlers created on first use: one on the main looper
 * and one on a single background-priority HandlerThread, so background tasks run one at a time.
 * Post methods create their handler first; cancel methods do nothing until it exists, since
 * nothing can be pending before then.
 */
package com.weldemex.module_common.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process

object TaskUtil {

    private var sMainHandler: Handler? = null
    private var sBackgroundHandler: Handler? = null

    fun postOnUiThread(runnable: Runnable?) {
        __ensureMainHandler()
        sMainHandler!!.post(runnable!!)
    }

    fun postOnUiThreadDelayed(runnable: Runnable?, delayMillis: Long) {
        __ensureMainHandler()
        sMainHandler!!.postDelayed(runnable!!, delayMillis)
    }

    fun cancelOnUiThread(runnable: Runnable?) {
        if (sMainHandler != null) {
            sMainHandler!!.removeCallbacks(runnable!!)
        }
    }

    fun postOnBackgroundThread(runnable: Runnable?) {
        __ensureBackgroundHandler()
        sBackgroundHandler!!.post(runnable!!)
    }

    fun postOnBackgroundThreadDelayed(runnable: Runnable?, delayMillis: Long) {
        __ensureBackgroundHandler()
        sBackgroundHandler!!.postDelayed(runnable!!, delayMillis)
    }

    fun cancelOnBackgroundThread(runnable: Runnable?) {
        if (sBackgroundHandler != null) {
            sBackgroundHandler!!.removeCallbacks(runnable!!)
        }
    }

    private fun __ensureMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = Handler(Looper.getMainLooper())
        }
    }

    private fun __ensureBackgroundHandler() {
        if (sBackgroundHandler == null) {
            val thread = HandlerThread("taskutil-background", Process.THREAD_PRIORITY_BACKGROUND)
            // The thread is started before its looper is read and is never quit, so it lasts for
            // the process.
            thread.start()
            sBackgroundHandler = Handler(thread.looper)
        }
    }
}
