/*
 * Feeds data messages straight into the push service, then reads the notifications it posts
 * through the shadow NotificationManager. tapLast follows a notification's PendingIntent and
 * checks that it targets MainActivity. It then hands that intent to PushHelper.clickHwNotification
 * from a bare activity; the screen that helper starts is what each test asserts.
 */
package com.weldemex.zhishi.helper

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.huawei.hms.push.RemoteMessage
import com.weldemex.module_core.app.MyApp
import com.weldemex.testing.TestServer
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.service.MyHmsMessageService
import com.weldemex.zhishi.ui.course.CourseDetailsActivity
import com.weldemex.zhishi.ui.main.MainActivity
import com.weldemex.zhishi.ui.mine.coupon.PushCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification whose tap opens what the message names. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Server data is reset and third-party setup is run before each test. Unlike startApp,
        // this leaves the user as it is and keeps the request log.
        TestServer.server.reset()
        (app as MyApp).initThird()
    }

    /**
     * Each call builds and creates a new service instance and delivers one message whose data map
     * is made from the given pairs.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(MyHmsMessageService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

    /** Taps the last notification: the activity it opens gets its intent, and the screen it names is started next. */
    private fun tapLast(): android.content.Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The PendingIntent's shadow exposes the Intent it was made with; last() picks the newest
        // notification.
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // A plain Activity that is built but not set up serves as the context for
        // clickHwNotification.
        PushHelper.clickHwNotification(Robolectric.buildActivity(android.app.Activity::class.java).get(), tap)
        return nextStarted()
    }

    @Test
    fun aCoursePushShowsItsTextAndItsTapOpensTheCourse() {
        push("title" to "新课上线", "content" to "民法典合同编精讲已更新", "type" to "course", "id" to "1")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also requires that one push posts exactly one notification.
        val n = shadowOf(manager).allNotifications.single()
        assertEquals("新课上线", n.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("民法典合同编精讲已更新", n.extras.getString(NotificationCompat.EXTRA_TEXT))
        val opened = tapLast()
        assertEquals(CourseDetailsActivity::class.java.name, opened.component?.className)
        // The push's id field must arrive as the COURSE_ID extra.
        assertEquals("1", opened.getStringExtra("COURSE_ID"))
    }

    @Test
    fun aCouponPushOpensTheCouponWithItsToken() {
        push("title" to "优惠券", "content" to "送你一张券", "type" to "coupon", "token" to "CPN-0001")
        val opened = tapLast()
        assertEquals(PushCouponActivity::class.java.name, opened.component?.className)
        // The coupon token must pass through unchanged as the token extra.
        assertEquals("CPN-0001", opened.getStringExtra("token"))
    }
}
