package com.weldemex.zhishi

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.bean.User
import com.weldemex.module_core.utils.UserUtils
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.weldemex.testing.TestServer
import stubserver.StubServer

/** The run's one stand-in server, reset before each test; log-in without the log-in screens. */
abstract class AreaTest {
    /**
     * Every subclass shares the one run-wide server, so `reset` is what keeps tests apart.
     */
    val server: StubServer get() = TestServer.server

    @Before
    fun resetServer() {
        server.reset()
        // FileProvider keeps its roots per authority for the process; each test has its own data dirs.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun logOut() {
        // Each test starts logged out, whatever the last one stored.
        UserUtils.getInstance().logout()
    }

    fun login(mobile: String = "13800000001") {
        // The token comes from the server for this mobile, and the satoken is derived from it by
        // the server, as the interceptors expect. The same mobile fills two fields of User.
        val token = server.tokenFor(mobile)
        UserUtils.getInstance().setUser(LoginBean(token, server.satokenFor(token), false, null,
            User(null, null, mobile, null, mobile, null, 0, 0, 0, 0, null)))
    }

    /** Runs the main looper until [done] holds (work on other threads posts back to it). */
    fun waitFor(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The looper is idled before each check, so posted results are seen on the first pass. The
        // timeout throws an AssertionError naming `what`.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A plain activity holding one fragment, as MainActivity's pager holds its tabs. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before `super.onCreate`, which AppCompatActivity needs in
            // order to inflate its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // `android.R.id.custom` is the container id that `host` adds fragments to.
            setContentView(FrameLayout(this).apply { id = android.R.id.custom })
        }
    }

    fun <F : Fragment> host(fragment: F): Pair<Host, F> {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.custom, fragment).commitNow()
        // Runs work the fragment posted while it was being created, so the caller sees it started.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        fun text(v: android.view.View?): String? = when (v) {
            is android.widget.TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        // Plain-text toasts are read directly; otherwise the first TextView found depth-first in
        // the toast's custom view supplies the text.
        return ShadowToast.getTextOfLatestToast() ?: text(ShadowToast.getLatestToast()?.view)
    }
}
