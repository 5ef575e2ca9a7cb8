/*
 * Starts the real app's third-party setup, registers two ARouter routes and opens the coupon route
 * twice. Logged out, the login guard redirects to the login screen; with a user set, the coupon
 * screen itself starts.
 */
package com.weldemex.module_core.app

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    class LoginScreen : Activity()
    class CouponScreen : Activity()

    /**
     * The group key is the path's first segment. For example, "/module_mine/coupon".split("/")
     * gives ["", "module_mine", "coupon"], so index 1 is "module_mine".
     */
    private fun route(path: String, screen: Class<*>) = ARouter.getInstance().addRouteGroup { atlas ->
        atlas[path] = RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], null, -1, Int.MIN_VALUE)
    }

    /**
     * Polls the application's started-activity queue while idling the main looper, because a route
     * starts its screen only after the interceptor step hands back.
     */
    private fun nextScreen(): String? {
        var intent: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent?.component?.className
    }

    @Test
    fun startsThenRoutesOpenScreensAndTheLoginGuardHolds() {
        (RuntimeEnvironment.getApplication() as MyApp).initThird()
        // No routed screen is in the build yet (kapt does not run on tests): these groups stand for
        // the ones arouter-compiler writes; the login guard comes from the app's generated table.
        route("/module_login/login", LoginScreen::class.java)
        route("/module_mine/coupon", CouponScreen::class.java)

        // With no user, the guarded coupon route must end on LoginScreen.
        UserUtils.instance.logout()
        PageJumpUtil.goTo("/module_mine/coupon")
        assertEquals(LoginScreen::class.java.name, nextScreen())

        // Any stored LoginBean counts as logged in here, so the same route now reaches
        // CouponScreen.
        UserUtils.instance.user = LoginBean("tk", "sa", false, null, null)
        PageJumpUtil.goTo("/module_mine/coupon")
        assertEquals(CouponScreen::class.java.name, nextScreen())
    }
}
