/*
 * Replaces the process-wide uncaught-exception handler with a singleton that, on a crash, tries to
 * route to the main page and then hands the exception on to the handler installed before it.
 */
package com.weldemex.module_core.app

import android.content.Context
import com.weldemex.module_common.utils.PageJumpUtil

/**
 * 用来捕获未捕获异常的处理器
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    /**
     * Kept by init and called from uncaughtException, so the default handler still runs
     * after a crash.
     */
    private var mDefaultHandler //系统默认的异常处理（默认情况下，系统会终止当前的异常程序）
            : Thread.UncaughtExceptionHandler? = null
    private var mContext: Context? = null

    fun init(context: Context) {
        mContext = context
        // The previous handler is read before this one replaces it; calling init again would store
        // this handler as its own previous one.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler() //获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this) //设置该CrashHandler为程序的默认处理器
    }

    /**
     * 单例设计
     */
    companion object {
        @Volatile
        private var INSTANCE: CrashHandler? = null
        const val TAG = "CrashHandler"

        fun getInstance(): CrashHandler {
            // Double-checked locking on the volatile INSTANCE creates at most one handler.
            var instance: CrashHandler = INSTANCE ?: synchronized(this) {
                INSTANCE ?: CrashHandler().also { INSTANCE = it }
            }
            return instance
        }
    }

    /**
     * 这个是最关键的函数，当程序中有未被捕获的异常，系统将会自动调用uncaughtException方法
     * thread为出现未捕获异常的线程，ex为未捕获的异常，有了这个ex，我们就可以得到异常信息。
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Errors from the jump are swallowed; finally still forwards the crash, and if no previous
        // handler existed nothing further runs.
        try {
            contentEx(ex)
        } catch (ignore: Exception) {
        } finally {
            mDefaultHandler?.uncaughtException(thread, ex)
        }
    }

    /**
     * catch全局异常处理
     * 发生异常后跳转回主页
     */
    private fun contentEx(ex: Throwable) {
        //跳转到主页
        PageJumpUtil.goTo("/main/main_main")
    }
}
