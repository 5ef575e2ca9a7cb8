/*
 * Exercises the personal-centre screens one at a time under Robolectric: settings, message
 * settings, about and feedback, the update check, profile and poster, coupons, pushed coupons,
 * favourites, purchases and messages. Each test starts the app with startApp or signIn, edits the
 * shared TestServer's JSON state to shape the responses, builds the activity directly and then
 * drives its views. Loading is asynchronous, so the helpers advance the main looper with settle
 * and wait with idleUntil before reading lists. nextStarted then reads the intent each tap
 * launched.
 */
package com.weldemex.zhishi.ui.mine

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_core.constants.AsShareConstant
import com.weldemex.module_core.constants.Constant
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.view.LineControllerView
import com.weldemex.module_core.view.dialog.CommonDialog
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import com.weldemex.zhishi.ui.main.adapter.BuyAdapter
import com.weldemex.zhishi.ui.main.dialog.UploadAppDialog
import com.weldemex.zhishi.ui.message.MessageActivity
import com.weldemex.zhishi.ui.mine.buy.MineBuyActivity
import com.weldemex.zhishi.ui.mine.collect.CollectActivity
import com.weldemex.zhishi.ui.mine.coupon.CouponActivity
import com.weldemex.zhishi.ui.mine.coupon.PushCouponActivity
import com.weldemex.zhishi.ui.mine.personInfo.PersonInfoActivity
import com.weldemex.zhishi.ui.mine.poster.PosterActivity
import com.weldemex.zhishi.ui.mine.setting.AboutActivity
import com.weldemex.zhishi.ui.mine.setting.MessageSettingActivity
import com.weldemex.zhishi.ui.mine.setting.SettingActivity
import com.weldemex.zhishi.ui.mine.setting.SuggestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MinePagesTest {
    /**
     * One server shared by every test; tests change its state() JSON in place to alter what later
     * requests return.
     */
    private val server = TestServer.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The i-th user in server state; edits to it show up in the next response the app receives.
     */
    private fun user(i: Int) = server.state().getAsJsonArray("users")[i].asJsonObject
    /**
     * Marks the switch pressed during the click so the row treats the change as the user's own;
     * the settings test shows a plain setChecked is not saved.
     */
    private fun press(row: LineControllerView) = row.findViewById<CompoundButton>(R.id.sw)!!.run { isPressed = true; performClick(); isPressed = false }
    /**
     * Confirms the newest dialog; the cast fails if the newest dialog is not a CommonDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<View>(R.id.tv_confirm)!!.performClick()
    /**
     * Waits until the row at position i has a view holder; rows off screen get none until the list
     * is scrolled to them.
     */
    private fun RecyclerView.row(i: Int): View {
        idleUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun pref(key: String) = AsShardPreUtils.getInstant().getBoolPreferenceByParamName(key)

    @Test
    fun settingsSwitchesClearCacheAndLogOut() {
        startApp("13800000001")
        // A 4 KB file makes the cache non-empty, so clearing has something to remove.
        File(MyFileUtils.cacheDirectory, "cached.bin").writeBytes(ByteArray(4096))
        val a = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = a.mBinding
        assertEquals("设置", b.layoutTitle.tvTitle.text.toString())
        press(b.lcNetwork)
        assertTrue(pref("AS_DOWNLOAD_VIDEO_IN_4G"))
        press(b.lcRecommend)
        // Each switch must update both the stored preference and the in-memory flag in Constant.
        assertTrue(pref(AsShareConstant.RECOMMEND_TYPE) && Constant.RECOMMEND_TYPE)
        // Unchecking from code does not reach the preference, which stays true.
        b.lcNetwork.setChecked(false)
        assertTrue(pref("AS_DOWNLOAD_VIDEO_IN_4G"))

        b.lcClearCache.performClick()
        confirm()
        // The label reads 0M right after confirming; the files themselves are awaited separately,
        // since deletion may finish later.
        assertEquals("0M", b.lcClearCache.getContent())
        idleUntil { File(MyFileUtils.cacheDirectory).listFiles().isNullOrEmpty() }

        b.tvLoginOut.performClick()
        confirm()
        // Logging out clears the session, routes to the login page and closes settings.
        assertFalse(UserUtils.instance.isLogin())
        assertEquals(routeTarget("/module_login/login"), nextStarted().component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun messageSettingsAboutAndSuggestPages() {
        startApp("13800000001")
        val s = Robolectric.buildActivity(SettingActivity::class.java).setup().get().mBinding
        s.lcMsgNotify.performClick()
        // Builds the next screen from the very intent Settings launched, so any extras it set are
        // used.
        val m = Robolectric.buildActivity(MessageSettingActivity::class.java, nextStarted()).setup().get().mBinding
        assertEquals("新消息提醒", m.layoutTitle.tvTitle.text.toString())
        press(m.lcSound)
        press(m.lcVibrate)
        assertTrue(pref(AsShareConstant.MSG_SOUND) && Constant.MSG_SOUND && pref(AsShareConstant.MSG_VIBRATE) && Constant.MSG_VIBRATE)

        s.lcAbout.performClick()
        val a = Robolectric.buildActivity(AboutActivity::class.java, nextStarted()).setup().get().mBinding
        assertEquals("版本更新1.0.0", a.lcUpdate.getContent())
        a.lcAbout.performClick()
        // The about row opens a page whose title extra names it.
        assertEquals("关于我们", nextStarted().getStringExtra("title"))

        val suggest = Robolectric.buildActivity(SuggestActivity::class.java).setup().get()
        assertEquals("意见反馈", suggest.mBinding.layoutTitle.tvTitle.text.toString())
        suggest.mBinding.layoutTitle.ivBack.performClick()
        assertTrue(suggest.isFinishing)
    }

    @Test
    fun manualUpdateCheckOffersANewerVersionAndDownloadsIt() {
        startApp()
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        a.mBinding.lcUpdate.performClick()
        // With the default server state no newer version is offered, so the check only toasts.
        idleUntil { latestToast() == "当前已是最新版本！" }

        // Marks an update as available with a higher version code; storage and install permissions
        // are granted so download and install can proceed.
        server.state().getAsJsonObject("appVersion").apply { addProperty("android_update_state", 1); addProperty("android_code", "2") }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        a.mBinding.lcUpdate.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is UploadAppDialog }
        val d = ShadowDialog.getLatestDialog()
        assertEquals("版本号：V1.0.0", d.findViewById<TextView>(R.id.tv_updata_title)!!.text.toString())
        // A non-forced update leaves the cancel button visible.
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.tv_cancel)!!.visibility)
        d.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Confirming downloads from files/app/ exactly once, writes a non-empty zhishi.apk and
        // launches an install view intent for it.
        val install = nextStarted()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(File(MyFileUtils.getAPKStorageDirectory(), "zhishi.apk").length() > 0)
        assertEquals(1, server.requests("files/app/").size)
    }

    @Test
    fun forcedUpdateCannotBeDismissed() {
        startApp()
        // android_update_force 1 must hide cancel and make the dialog non-cancelable.
        server.state().getAsJsonObject("appVersion").apply {
            addProperty("android_update_state", 1); addProperty("android_code", "2"); addProperty("android_update_force", 1)
        }
        Robolectric.buildActivity(AboutActivity::class.java).setup().get().mBinding.lcUpdate.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is UploadAppDialog }
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel)!!.visibility)
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
    }

    @Test
    fun profileAndPosterPages() {
        // signIn is the top-level helper from MineTabTest, which also sets the profile's nickname.
        signIn()
        val p = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get().mBinding
        assertEquals("张律师", p.tvName.text.toString())
        assertEquals("用户信息", p.layoutTitle.tvTitle.text.toString())

        val poster = Robolectric.buildActivity(PosterActivity::class.java).setup().get().mBinding
        poster.llWx.performClick()
        // No such app is installed under Robolectric, so that share row only toasts, while saving
        // the poster succeeds.
        assertEquals("请先安装微信", latestToast())
        poster.llDown.performClick()
        assertEquals("图片保存成功", latestToast())
    }

    @Test
    fun couponListUsesEachCouponWhereItAppliesAndHidesUseWhenExpired() {
        startApp("13800000001")
        // A deadline of 1000 lies long past, making the third coupon expired.
        user(0).getAsJsonArray("cards")[2].asJsonObject.addProperty("deadline", 1000)
        val rv = Robolectric.buildActivity(CouponActivity::class.java).setup().get().mBinding.smartRecycler.recyclerView
        settle()
        idleUntil { rv.adapter!!.itemCount == 3 }
        // Row 1 is a course coupon and opens course 3, and row 0 opens the main screen on page 0;
        // the expired row hides its use button and shows iv_hide instead.
        assertEquals("刑辩课程立减50元", rv.row(1).findViewById<TextView>(R.id.tv_title)!!.text.toString())
        rv.row(1).findViewById<View>(R.id.tv_use)!!.performClick()
        nextStarted().let { assertEquals(routeTarget("/main/course_detail"), it.component!!.className); assertEquals("3", it.getStringExtra("COURSE_ID")) }
        val main = routeTarget("/main/main_main")
        rv.row(0).findViewById<View>(R.id.tv_use)!!.performClick()
        nextStarted().let { assertEquals(main, it.component!!.className); assertEquals(0, it.getIntExtra("page", -1)) }
        assertEquals(View.GONE, rv.row(2).findViewById<View>(R.id.tv_use)!!.visibility)
        assertEquals(View.VISIBLE, rv.row(2).findViewById<View>(R.id.iv_hide)!!.visibility)
    }

    @Test
    fun pushedCouponIsClaimedByItsTokenAndOpensItsCourse() {
        startApp("13800000002")
        // Opening with the CRIM50 token shows the coupon and claims it, adding a card of batch b3
        // to the second user on the server.
        val b = Robolectric.buildActivity(PushCouponActivity::class.java, PushCouponActivity.getIntent(app, "CRIM50")).setup().get().mBinding
        idleUntil { b.tvCouponTitle.text.toString() == "刑辩课程立减50元" }
        assertEquals("仅限单课使用", b.tvTargetType.text.toString())
        assertEquals(View.VISIBLE, b.llDetails.visibility)
        idleUntil { user(1).getAsJsonArray("cards").any { it.asJsonObject["batchId"].asString == "b3" } }
        b.tvUse.performClick()
        nextStarted().let { assertEquals(routeTarget("/main/course_detail"), it.component!!.className); assertEquals("3", it.getStringExtra("COURSE_ID")) }
    }

    @Test
    fun pushedVipDiscountCouponPricesTheYearAndOpensTheVipTab() {
        startApp("13800000002")
        val b = Robolectric.buildActivity(PushCouponActivity::class.java, PushCouponActivity.getIntent(app, "VIP8")).setup().get().mBinding
        idleUntil { b.tvTargetType.text.toString() == "仅限VIP会员使用" }
        // Both prices are read after the ¥ sign; the coupon price must be 80% of the yearly price
        // within 0.01, e.g. ¥100.00 against ¥80.00.
        val year = b.tvPrice.text.removePrefix("¥").toString().toDouble()
        assertEquals(year * 0.8, b.tvCouponPrice.text.removePrefix("¥").toString().toDouble(), 0.01)
        routeTarget("/main/main_main")
        b.tvUse.performClick()
        // A VIP coupon opens the main screen on page 1 instead of a course.
        assertEquals(1, nextStarted().getIntExtra("page", -1))
    }

    @Test
    fun favouritesListOpensACourseAndSwipeRemovesIt() {
        startApp("13800000001")
        val rv = Robolectric.buildActivity(CollectActivity::class.java).setup().get().mBinding.smartRecycler.recyclerView
        settle()
        // User 0 has two favourites; the first opens course 2, and its cancel button removes it
        // from both the list and the server, leaving course 5.
        idleUntil { rv.adapter!!.itemCount == 2 }
        rv.row(0).findViewById<View>(R.id.cl_content)!!.performClick()
        assertEquals("2", nextStarted().getStringExtra("COURSE_ID"))
        rv.row(0).findViewById<View>(R.id.tv_cancel)!!.performClick()
        idleUntil { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("5"), user(0).getAsJsonArray("favorites").map { it.asString })
    }

    @Test
    fun purchasesEmptyViewLeadsHome() {
        startApp("13800000002")
        val b = Robolectric.buildActivity(MineBuyActivity::class.java).setup().get().mBinding
        settle()
        // The second user has no purchases, so the empty view shows, and its button returns to the
        // main screen on page 0.
        idleUntil { b.layoutEmpty.clEmptyView.visibility == View.VISIBLE }
        assertEquals("暂无已购课程", b.layoutEmpty.tvTitle.text.toString())
        routeTarget("/main/main_main")
        b.layoutEmpty.tvButton.performClick()
        assertEquals(0, nextStarted().getIntExtra("page", -1))
    }

    @Test
    fun purchasesPageAndSortByType() {
        startApp("13800000001")
        // 20 more bought courses (copies of course 2, bought and studied earlier): 26, two pages
        val courses = server.state().getAsJsonArray("courses")
        for (i in 100 until 120) {
            courses.add(courses[1].deepCopy().asJsonObject.apply { addProperty("id", "$i") })
            user(0).getAsJsonArray("members").add(JsonObject().apply { addProperty("courseId", "$i"); addProperty("createdTime", "1716000000"); addProperty("updatedTime", "1716000000") })
        }
        val b = Robolectric.buildActivity(MineBuyActivity::class.java).setup().get().mBinding
        val list = b.smartRecycler.recyclerView.adapter as BuyAdapter
        // Keeps only the seeded purchases 1, 4 and 7, in list order, to check how sorting places
        // them.
        val dated = { list.data.map { it.id }.filter { it in listOf("1", "4", "7") } }
        settle()
        // The first page holds 20 items.
        idleUntil { list.data.size == 20 }
        assertEquals(listOf("1", "7", "4"), dated()) // last studied first
        settle()
        // autoLoadMore returns true here and fetches page two, bringing 20 plus 6 to 26 items.
        assertTrue(b.smartRecycler.refreshLayout.autoLoadMore())
        idleUntil { list.data.size == 26 }
        settle()
        assertFalse(b.smartRecycler.refreshLayout.autoLoadMore()) // a short page was the last

        // Picking the second option in the sort popup reloads from page one sorted by createdTime,
        // so the list drops back to 20 and the label changes.
        b.flType.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)!!.tap(1)
        idleUntil { list.data.size == 20 && dated() == listOf("7", "4", "1") } // last bought first, from the first page
        assertEquals("最新购买", b.tvType.text.toString())
        assertTrue(server.requests("user/course/learns").last().query.contains("sort=createdTime"))
    }

    @Test
    fun messagesListTheUsersNotificationsAndOpenTheirTargets() {
        startApp("13800000001")
        val rv = Robolectric.buildActivity(MessageActivity::class.java).setup().get().mBinding.smartRecycler.recyclerView
        settle()
        // User 0 has five messages; the first has no target, so its arrow is invisible.
        idleUntil { rv.adapter!!.itemCount == 5 }
        assertEquals("系统维护通知：本周六凌晨维护", rv.row(0).findViewById<TextView>(R.id.tv_message)!!.text.toString())
        assertEquals(View.INVISIBLE, rv.row(0).findViewById<View>(R.id.iv_click)!!.visibility)
        // Tapping a row opens its target: row 2 a course, row 1 an article URL, row 4 the coupon
        // list.
        rv.tap(2)
        nextStarted().let { assertEquals(routeTarget("/main/course_detail"), it.component!!.className); assertEquals("3", it.getStringExtra("COURSE_ID")) }
        rv.tap(1)
        assertTrue(nextStarted().getStringExtra("url")!!.endsWith("files/article/n3.html"))
        // Row 4 is off screen, so the list is scrolled first to give it a view holder.
        rv.scrollToPosition(4)
        rv.tap(4)
        assertEquals(CouponActivity::class.java.name, nextStarted().component!!.className)
    }
}
