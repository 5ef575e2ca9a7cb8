/*
 * Shared helpers for the Robolectric screen tests. startApp resets the test server and the user
 * before each scenario, and it clears the request log that later `requests(...)` checks read, so
 * tests call it first. nextStarted and routeTarget observe and resolve the screens the app opens.
 * The RecyclerView extensions lay a list out so its rows exist before they are read or tapped.
 */
package com.weldemex.zhishi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.bean.User
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as a user starts it: third-party setup done, the server's seed state, optionally logged in (token and user id, as the log-in answer gives them). */
fun startApp(mobile: String? = null) {
    (RuntimeEnvironment.getApplication() as MyApp).initThird()
    // Both the server's data and its recorded requests are wiped, so each test's request
    // assertions only see calls made after this point.
    TestServer.server.reset()
    TestServer.server.clearRequests()
    // Logging out first means a null mobile leaves the app logged out, even if an earlier test
    // logged a user in.
    UserUtils.instance.logout()
    if (mobile != null) {
        val token = TestServer.server.tokenFor(mobile)
        // The id is looked up by mobile in the server's own users array; first throws
        // NoSuchElementException if no user has that number.
        val id = TestServer.server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["mobile"].asString == mobile }["id"].asString
        // Only the token, the satoken derived from it and the id are filled; every other User
        // field is null or zero.
        UserUtils.instance.user = LoginBean(token, TestServer.server.satokenFor(token), false, null, User(id, null, null, null, null, null, 0, 0, 0, 0, null))
    }
}

/** The next activity the app started (from any context), waiting for it. */
fun nextStarted(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var next: Intent? = null
    // Reading nextStartedActivity removes it from Robolectric's queue, so each call yields a
    // different intent, in start order.
    idleUntil { next = app.nextStartedActivity; next != null }
    return next!!
}

/** Host for screens that are fragments. */
class FragmentHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that AppCompat widgets in hosted fragments
        // inflate with the app's theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** Stands in for a routed screen that is not in the build. */
class RouteHost : Activity()

/** The class [path] opens: its screen if built, else [RouteHost], registered under that path. */
fun routeTarget(path: String): String {
    val postcard = ARouter.getInstance().build(path)
    try {
        // completion throws NoRouteFoundException when no route group holds the path; that is the
        // case that falls through to RouteHost.
        LogisticsCenter.completion(postcard)
        return postcard.destination.name
    } catch (e: NoRouteFoundException) {
        // RouteHost is registered under the path in the postcard's own group, so a later
        // navigation to it starts RouteHost and callers can compare class names either way.
        ARouter.getInstance().addRouteGroup { it[path] = RouteMeta.build(RouteType.ACTIVITY, RouteHost::class.java, path, postcard.group, -1, Int.MIN_VALUE) }
        return RouteHost::class.java.name
    }
}

/** Taps row [position] of a list as a user would (laid out first). */
fun RecyclerView.tap(position: Int) { row(position).performClick() }

/** Row [position] of a list, laid out as on screen. */
fun RecyclerView.row(position: Int): View {
    idleUntil {
        // The width is exactly 1080 px and the height at most 20,000 px, so a long list lays out
        // many rows at once. Measuring and laying out again on every retry picks up adapter data
        // that arrives later.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        layout(left, top, left + measuredWidth, top + measuredHeight)
        findViewHolderForAdapterPosition(position) != null
    }
    // The holder is fetched again after the wait, since the loop's last check result is not kept.
    return findViewHolderForAdapterPosition(position)!!.itemView
}
