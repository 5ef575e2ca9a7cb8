/*
 * Routes are sent through PageJumpUtil and the Intent the app then starts is built into a
 * Robolectric activity run through setup, so tests hold the real screen. passes runs the main
 * looper's clock forward, and pick drives the player's setting panels by child position.
 */
package com.weldemex.zhishi.ui.course

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.testing.TestServer
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.ui.player.LessonVideoFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the course, player and order tests share: screens opened by route, time passing. */
object CourseTesting {
    val server get() = TestServer.server

    /** Opens a route as the app does and starts the screen it names. */
    fun <T : Activity> open(route: String, extras: Map<String, Any> = emptyMap()): T {
        PageJumpUtil.goTo(route, extras)
        // goTo must run first, because nextStarted hands over the Intent that the routing just
        // started.
        return start(nextStarted())
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * passes(3) runs every task due within 3000 ms of virtual time.
     */
    fun passes(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Opens the player's setting panel under [label] and picks its [index]th choice. */
    fun LessonVideoFragment.pick(label: Int, panel: Int, index: Int) {
        requireView().findViewById<TextView>(label)!!.performClick()
        requireView().findViewById<ViewGroup>(panel)!!.getChildAt(index).performClick()
    }
}
