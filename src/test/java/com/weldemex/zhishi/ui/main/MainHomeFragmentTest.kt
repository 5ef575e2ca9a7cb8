/*
 * Robolectric tests cover the home tab against TestServer. They check the first server load with
 * bought marks, the cached repaint when offline and pull-to-refresh. They also cover the
 * live-section switch, the daily popup and token checks, taps on each section, and reloads on
 * login and logout events. open() builds a FragmentHost and adds a fresh MainHomeFragment; every
 * host is recorded so the @After method can tear it down. loaded() waits for two hot boards and
 * three class categories, the point at which the server's home answer has been painted.
 */
package com.weldemex.zhishi.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.bean.BoardCourse
import com.weldemex.module_core.bean.CategoryCourse
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.view.dialog.OneImageDialog
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.FragmentHost
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import com.weldemex.zhishi.ui.classify.ClassifyActivity
import com.weldemex.zhishi.ui.hot.HotClassListActivity
import com.weldemex.zhishi.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainHomeFragmentTest {
    private val server = TestServer.server
    /**
     * Narrowed to the exact path, so requests to other paths that share this prefix are not
     * counted.
     */
    private fun homeCalls() = server.requests("zapi/v1/home").filter { it.path == "zapi/v1/home" }

    /**
     * Filled by open(); after each test, each entry is driven through pause, stop and destroy.
     */
    private val hosts = mutableListOf<ActivityController<FragmentHost>>()

    /** Hosts closed after each test: a live one would answer the next test's events. */
    @After
    fun closeHosts() = hosts.forEach { it.pause().stop().destroy() }

    private fun open(): MainHomeFragment {
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().also { hosts.add(it) }.get()
        val home = MainHomeFragment()
        // commitNow attaches the fragment synchronously, so its binding exists when open returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    private val MainHomeFragment.classes get() = mBinding.recyclerViewClass.adapter as BaseQuickAdapter<CategoryCourse, *>
    private fun count(rv: RecyclerView) = rv.adapter!!.itemCount

    private fun loaded(home: MainHomeFragment) = idleUntil { home.homeHotAdapter.data.size == 2 && home.classes.data.size == 3 }

    @Test
    fun serverDataWithBoughtMarksIsCachedAndPaintedFirstOfflineAndPullReloads() {
        startApp("13800000001")
        var home = open()
        loaded(home)
        val b = home.mBinding
        assertEquals(3, b.banner.realCount)
        assertEquals(5, count(b.recyclerViewMenu))
        assertEquals(View.VISIBLE, b.flAd.visibility)
        assertEquals(View.VISIBLE, b.llLive.visibility)
        assertTrue(count(b.recyclerViewLive) > 1)
        val civil = home.classes.data[0].courseData
        assertTrue(civil.single { it.id == "1" }.hasBuy)
        assertFalse(civil.single { it.id == "8" }.hasBuy)
        // Bought marks for the whole list come from a single join-status request, not one request
        // per course.
        assertEquals(1, server.requests("course/joinstatus").size)

        b.refreshLayout.autoRefresh()
        // A pull-to-refresh sends a second home request.
        idleUntil { homeCalls().size == 2 }

        // Dropping the active network and clearing the request log means the next fragment must
        // paint banner, menu and classes from the cache without sending any request. Online there
        // was more than one live row; offline there is exactly one.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        server.clearRequests()
        home = open()
        assertEquals(3, home.mBinding.banner.realCount)
        assertEquals(5, count(home.mBinding.recyclerViewMenu))
        assertEquals(1, count(home.mBinding.recyclerViewLive))
        assertEquals(3, home.classes.data.size)
        assertTrue(server.requests().isEmpty())
    }

    @Test
    fun livesShowOnlyWhenTheServerSaysSo() {
        startApp()
        // With isShowLive set to "0", the live section stays GONE even after a full load.
        server.state().addProperty("isShowLive", "0")
        val home = open()
        loaded(home)
        assertEquals(View.GONE, home.mBinding.llLive.visibility)
    }

    @Test
    fun dailyPopupActivityLogoPrivateSettingTokenVerifyAndVip() {
        startApp("13800000001")
        // Adding 1.0.0 to hideVersions leaves llShujukuGpt, llQichaDamoxing and llLive hidden
        // while ivGpt and ivActivity show.
        server.state().getAsJsonObject("privateSetting").getAsJsonArray("hideVersions").add("1.0.0")
        val home = open()
        loaded(home)
        idleUntil { ShadowDialog.getLatestDialog() is OneImageDialog }
        // The VIP check stores the date part of TimeUtils.getNowString under CACHE_HOME_VIP.
        assertEquals(TimeUtils.getNowString().split(" ")[0], AsShardPreUtils.getInstant().getStrPreferenceByParamName("CACHE_HOME_VIP"))
        val b = home.mBinding
        idleUntil { b.ivActivity.visibility == View.VISIBLE && b.llShujukuGpt.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.ivGpt.visibility)
        assertEquals(View.GONE, b.llQichaDamoxing.visibility)
        assertEquals(View.GONE, b.llLive.visibility)
        // The token is read before the user info arrives and compared afterwards, so token
        // verification and the user fetch must leave it unchanged.
        val token = UserUtils.instance.token
        idleUntil { UserUtils.instance.user?.user?.nickname == "张律师" && UserUtils.instance.isVip() }
        assertEquals(token, UserUtils.instance.token)

        val target = routeTarget("/main/web_view")
        b.ivActivity.performClick()
        assertEquals(target, nextStarted().component!!.className)

        // A second fragment verifies the token again, for two verify requests in all, while the
        // popup request stays at one.
        open()
        idleUntil { server.requests("zapi/v1/token/verify").size == 2 }
        assertEquals(1, server.requests("home/popup").size)
    }

    @Test
    fun tapsOpenTheirScreens() {
        startApp()
        val home = open()
        loaded(home)
        val b = home.mBinding
        val course = routeTarget("/main/course_detail")
        // The banner's ViewPager2 holds its pages in an inner RecyclerView at child 0. Tapping the
        // current item opens course details for course 1.
        val pager = b.banner.viewPager2.getChildAt(0) as RecyclerView
        pager.tap(b.banner.viewPager2.currentItem)
        nextStarted().let { assertEquals(course, it.component!!.className); assertEquals("1", it.getStringExtra("COURSE_ID")) }

        // Menu item 1 opens the classify screen for category 2 with the latest sort.
        b.recyclerViewMenu.tap(1)
        nextStarted().let {
            assertEquals(ClassifyActivity::class.java.name, it.component!!.className)
            assertEquals(listOf("2", "latest"), listOf(it.getStringExtra("CATEGORY_ID"), it.getStringExtra("CATEGORY_SORT")))
        }
        b.recyclerViewHot.tap(0)
        nextStarted().let {
            assertEquals(HotClassListActivity::class.java.name, it.component!!.className)
            assertEquals("热门必学", (it.getSerializableExtra("BOARD_COURSE") as BoardCourse).title)
        }
        b.recyclerViewClass.tap(0)
        // On the first category row, tv_all opens the classify screen for category 1, and the
        // inner recyclerView_class opens that category's first course.
        b.recyclerViewClass.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_all)!!.performClick()
        nextStarted().let { assertEquals(ClassifyActivity::class.java.name, it.component!!.className); assertEquals("1", it.getStringExtra("CATEGORY_ID")) }
        b.recyclerViewClass.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView_class)!!.tap(0)
        nextStarted().let { assertEquals(course, it.component!!.className); assertEquals(home.classes.data[0].courseData[0].id, it.getStringExtra("COURSE_ID")) }

        b.viewBgd.performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted().component!!.className)
        // The user is logged out in this test, so llGpt leads to the login route.
        val login = routeTarget("/module_login/login")
        b.llGpt.performClick()
        assertEquals(login, nextStarted().component!!.className)

        b.ivAdDelete.performClick()
        assertEquals(View.GONE, b.flAd.visibility)
    }

    @Test
    fun loggedInWebToolOpensItsPageAndLoginAndLogoutReload() {
        startApp("13800000001")
        val home = open()
        loaded(home)
        home.mBinding.llQicha.performClick()
        nextStarted().let {
            assertEquals("企业查询", it.getStringExtra("title"))
            assertEquals("https://www.zhiexa.com/h5/#/pages/search/main-enterprise?hideTopNav=1", it.getStringExtra("url"))
        }
        // A login event reloads both the home data and the base info, bringing each to two
        // requests. A logout event then reloads the home data once more.
        LiveEventBus.get<Any>("LE_LOGIN").post("")
        idleUntil { homeCalls().size == 2 && server.requests("saas/api/v1/base/info").size == 2 }
        LiveEventBus.get<Any>("LE_LOGIN_OUT").post("")
        idleUntil { homeCalls().size == 3 }
    }
}
