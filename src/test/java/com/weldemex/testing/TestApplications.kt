package com.weldemex.testing

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.weldemex.module_common.base.BaseApplication
import com.weldemex.module_core.app.MyApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * BaseApplication.onTerminate ends the process, which Android never calls on a device but Robolectric
 * calls after every test: the test applications keep everything else and skip only that exit.
 */
class TestBaseApplication : BaseApplication() {
    override fun onTerminate() {}
}

/**
 * The real MyApp (the default of every test), without the process exit in onTerminate. What that
 * exit would also end is ended or reset instead, so the next test's MyApp starts as in a new process:
 * the screens still open (taken through to destroyed, so their timers stop and they take no more
 * app-wide events), and ARouter's one-time init, which keeps the first Application as the context it
 * starts screens from.
 */
class TestMyApp : MyApp() {
    /**
     * Activities are added on create and removed on destroy, so on terminate the list holds only
     * screens still alive, in creation order.
     */
    private val open = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { open += a }
            override fun onActivityDestroyed(a: Activity) { open -= a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
    }

    override fun onTerminate() {
        // Newest screens go first. Each one is paused and stopped only as far as its lifecycle
        // reached, then destroyed. A non-LifecycleOwner is treated as created and only destroyed.
        for (a in open.reversed()) {
            val state = (a as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.CREATED
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(a)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(a)
            instrumentation.callActivityOnDestroy(a)
        }
        LogisticsCenter.suspend()
        // Both ARouter classes keep a static `hasInit` flag. Clearing it lets the next test's
        // MyApp run `init` again with its own context.
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
    }
}

/**
 * One stand-in server for the whole test run, set as the app's `zhishi.server` before the first
 * request: the app's Retrofit is built once per process.
 */
object TestServer {
    /**
     * Starts on first access on a free port (0) and sets `zhishi.server` before any request builds
     * the app's Retrofit.
     */
    val server: StubServer by lazy { StubServer.start(0).also { System.setProperty("zhishi.server", it.baseUrl()) } }
}

/** Runs the main looper until [done] holds (work on other threads posts back to it); fails after 30 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    // `done` is checked before each idle, so a condition that already holds returns without
    // running the looper. The 10 ms sleep gives background threads time to post back.
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The text of the last toast shown (the app's ToastUtils puts it in a custom view). */
fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/**
 * Runs the main looper until the stand-in server has had no request for [quietMs]: the screens a test leaves open
 * still load, and their answers would otherwise reach the main looper while the next test's application is not set.
 */
fun settle(quietMs: Long = 500) {
    // Unlike `idleUntil`, this gives up silently after 30 s instead of failing.
    val end = System.currentTimeMillis() + 30_000
    var seen = -1
    var since = System.currentTimeMillis()
    while (System.currentTimeMillis() - since < quietMs && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        val count = TestServer.server.requests().size
        // Any change in the request count restarts the quiet period. With requests at 0 and 200 ms
        // and the default 500, it returns about 700 ms in.
        if (count != seen) { seen = count; since = System.currentTimeMillis() }
        Thread.sleep(10)
    }
}
