/*
 * Tests the mine tab fragment, hosted in an empty FragmentHost activity, checking its header, VIP
 * card and entry rows for logged-out and logged-in users against the shared TestServer. Logged-out
 * taps must all route to login; logged-in taps must open their screens, with nextStarted reading
 * each launched intent. The VIP card is refreshed by editing the first user's saas object on the
 * server and then posting LE_LOGIN or LE_LOGIN_OUT on LiveEventBus. The top-level signIn helper is
 * also used by other test classes in this package.
 */
package com.weldemex.zhishi.ui.mine

import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.User
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.FragmentHost
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.ui.cache.DownLoadActivity
import com.weldemex.zhishi.ui.jigou.JigouListActivity
import com.weldemex.zhishi.ui.main.MainMineFragment
import com.weldemex.zhishi.ui.mine.buy.MineBuyActivity
import com.weldemex.zhishi.ui.mine.collect.CollectActivity
import com.weldemex.zhishi.ui.mine.coupon.CouponActivity
import com.weldemex.zhishi.ui.mine.personInfo.PersonInfoActivity
import com.weldemex.zhishi.ui.mine.setting.SettingActivity
import com.weldemex.zhishi.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signs in [mobile] with its profile, as the log-in screen leaves it. */
fun signIn(mobile: String = "13800000001", nickname: String = "张律师") {
    // startApp logs the number in first; the copy then swaps in a profile with id 1 and the given
    // nickname, and fails if no user is stored.
    startApp(mobile)
    UserUtils.instance.user = UserUtils.instance.user!!.copy(user = User("1", null, mobile, null, mobile, nickname, 0, 0, 0, 0, null))
}

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private val server = TestServer.server
    /**
     * The first user's membership fields, edited to change what the next login refresh returns.
     */
    private fun saas() = server.state().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("saas")

    private fun open(): MainMineFragment {
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its binding is ready when open
        // returns.
        return MainMineFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun loggedOutHeaderAndEveryPersonalEntryAskToLogIn() {
        startApp()
        val b = open().mBinding
        assertEquals(View.VISIBLE, b.llLogin.visibility)
        assertEquals(View.GONE, b.llUserInfo.visibility)
        assertEquals(View.GONE, b.clVip.visibility)
        val login = routeTarget("/module_login/login")
        // Logged out, every personal entry must route to the login page instead of its own screen.
        for (v in listOf(b.llLogin, b.ivSetting, b.llCoupon, b.llCollection, b.llDownload, b.llXuanke)) {
            v.performClick()
            assertEquals(login, nextStarted().component!!.className)
        }
    }

    @Test
    fun loggedInHeaderSvipCardAndEntriesOpenTheirScreens() {
        signIn()
        val b = open().mBinding
        // The VIP card appears only after membership data has loaded.
        idleUntil { b.clVip.visibility == View.VISIBLE }
        assertEquals("张律师", b.llUserInfo.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
        assertEquals(View.GONE, b.llLogin.visibility)
        assertEquals("示例 SVIP", b.tvVipTitle.text.toString())
        // Either 299 or 300 days is accepted, so the check does not depend on the exact time left.
        assertTrue(b.tvVipContent.text.matches(Regex("会员权益，将于(299|300)天后过期")))
        assertEquals(View.VISIBLE, b.tvVipButton1.visibility)
        assertTrue(UserUtils.instance.isVip())
        // Opening the tab while logged in also sends a token check to the server.
        idleUntil { server.requests("token/verify").isNotEmpty() }

        val screens = mapOf(b.llUserInfo to PersonInfoActivity::class, b.ivSetting to SettingActivity::class, b.llCoupon to CouponActivity::class,
            b.llCollection to CollectActivity::class, b.llDownload to DownLoadActivity::class, b.llTrain to JigouListActivity::class,
            b.llBuy to MineBuyActivity::class)
        for ((v, screen) in screens) {
            v.performClick()
            assertEquals(screen.java.name, nextStarted().component!!.className)
        }
        b.llXuanke.performClick()
        // The training entry appends the user's mobile number to its URL.
        assertEquals("https://training.example/h5/#/?phone=13800000001", nextStarted().getStringExtra("url"))
        b.llInvoice.performClick()
        nextStarted().let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://forms.example/public/form/ed20f30d61654932a7240f0bf27fecbd", it.getStringExtra("url"))
        }
        b.llHelp.performClick()
        nextStarted().let { assertEquals("帮助中心", it.getStringExtra("title")); assertEquals("https://www.edu-platform.example/page/help", it.getStringExtra("url")) }
        b.clVip.performClick()
        assertEquals("会员中心", nextStarted().getStringExtra("title"))
        b.llShare.performClick()
    }

    @Test
    fun vipCardFollowsMembershipOnLogInAndHidesOnLogOut() {
        signIn()
        val b = open().mBinding
        idleUntil { b.tvVipTitle.text == "示例 SVIP" }
        // Sets the UI type and clears the title so the wait below sees the refresh, then posts
        // LE_LOGIN; it checks the title, the text's start and exactly which of the five buttons
        // are visible, in list order.
        fun relogin(uiType: Int, title: String, content: String, vararg shown: View) {
            saas().addProperty("member_ui_type", uiType)
            b.tvVipTitle.text = ""
            LiveEventBus.get<Any>("LE_LOGIN").post("")
            idleUntil { b.tvVipTitle.text.isNotEmpty() }
            assertEquals(title, b.tvVipTitle.text.toString())
            assertTrue(b.tvVipContent.text.startsWith(content))
            val buttons = listOf(b.tvVipButton1, b.tvVipButton2, b.tvVipButton3, b.tvVipButton4, b.ivTiYan)
            assertEquals(shown.toList(), buttons.filter { it.visibility == View.VISIBLE })
        }
        relogin(2, "样例网 SVIP", "会员权益，将于", b.tvVipButton1)
        relogin(3, "示例 VIP", "会员权益，将于", b.tvVipButton3, b.tvVipButton4)
        // expire 0 makes the account a non-member: type 1 shows the join text, button 2 and the
        // trial image, and isVip turns false.
        saas().addProperty("expire", 0)
        relogin(1, "示例 VIP", "开通畅享12项会员专享权益", b.tvVipButton2, b.ivTiYan)
        assertFalse(UserUtils.instance.isVip())

        // Logging out and posting LE_LOGIN_OUT hides the card and brings back the login header.
        UserUtils.instance.logout()
        LiveEventBus.get<Any>("LE_LOGIN_OUT").post("")
        idleUntil { b.clVip.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.llLogin.visibility)
    }

    @Test
    fun guardedRoutesSendLoggedOutUsersToLogIn() {
        startApp()
        val login = routeTarget("/module_login/login")
        // Coupon and favourites routes redirect to login without a session, while settings opens
        // directly.
        for (path in listOf("/module_mine/coupon", "/module_mine/collect")) {
            PageJumpUtil.goTo(path)
            assertEquals(login, nextStarted().component!!.className)
        }
        PageJumpUtil.goTo("/module_mine/setting")
        assertEquals(SettingActivity::class.java.name, nextStarted().component!!.className)
    }
}
