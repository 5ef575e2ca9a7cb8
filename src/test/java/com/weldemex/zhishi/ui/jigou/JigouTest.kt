/*
 * Robolectric tests that drive the organisation screens against the shared TestServer: list, home,
 * course page, credit certificate, certificate sharing and search. Each test first calls startApp,
 * with a phone number for a logged-in user or without one for a guest. It then builds an activity
 * with extras and lets the main looper run until a condition holds. Assertions read the binding's
 * views, the next started intent and the requests the server recorded. Some tests also change the
 * server's JSON state before the screen is built, so the screen loads that data.
 */
package com.weldemex.zhishi.ui.jigou

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.view.DateSelectorDialog
import com.weldemex.module_core.view.dialog.LoopSettingDialog
import com.weldemex.module_core.view.dialog.RateSettingDialog
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import com.weldemex.zhishi.ui.jigou.bean.JigouSearchJumpBean
import com.weldemex.zhishi.ui.jigou.dialog.ChoiceCourseTypeDialog
import com.weldemex.zhishi.ui.jigou.dialog.ObtainCertificateDialog
import com.weldemex.zhishi.ui.player.LessonVideoFragment
import com.weldemex.zhishi.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.weldemex.zhishi.ui.player.LessonVideoFragment"]) // instrumented, its System.loadLibrary("RtsSDK") is a no-op
class JigouTest {
    /**
     * Shared server: tests read its recorded requests and edit its JSON state through
     * server.state().
     */
    private val server = TestServer.server
    /** [idleUntil] with the clock running (frames, delayed posts). */
    private fun wait(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
    private val app get() = RuntimeEnvironment.getApplication()

    /** Past the click debounce (500 ms per view). */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Returns only after the first course page has loaded into mCourseAdapter, so callers can
     * assert on tabs and lists right away.
     */
    private fun home(code: String) = Robolectric.buildActivity(JigouMainActivity::class.java,
        Intent(app, JigouMainActivity::class.java).putExtra("jigouCode", code)).setup().get()
        .also { a -> wait { a.mCourseAdapter.data.isNotEmpty() } }

    /**
     * Unlike home, this does not wait; each test waits for its own readiness condition.
     */
    private fun course(id: String, free: Boolean) = Robolectric.buildActivity(JigouCourseActivity::class.java,
        Intent(app, JigouCourseActivity::class.java).putExtra("COURSE_ID", id).putExtra("isFreeModel", free)).setup().get()

    /**
     * Only the latest request to the path is inspected, so after a reload this reflects the newest
     * filter parameters.
     */
    private fun query(path: String) = server.requests(path).last().query

    @Test
    fun myOrganisationsOpenTheirHome() {
        startApp("13800000001")
        val act = Robolectric.buildActivity(JigouListActivity::class.java).setup().get()
        wait { act.mBinding.smartRecycler.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("我的培训", act.mBinding.viewTitle.tvTitle.text)
        // An item count of two is not enough to tap; the row's view holder must also be laid out.
        wait { act.mBinding.smartRecycler.recyclerView.findViewHolderForAdapterPosition(0) != null }
        act.mBinding.smartRecycler.recyclerView.tap(0)
        val open = nextStarted()
        assertEquals(JigouMainActivity::class.java.name, open.component!!.className)
        assertEquals("JG001", open.getStringExtra("jigouCode"))
    }

    @Test
    fun homeFiltersByTabAndCategoryAndOpensCoursesAndShortcuts() {
        startApp("13800000001")
        val act = home("JG001")
        assertEquals(5, act.mBinding.recyclerViewTab.adapter!!.itemCount)
        assertEquals(2, act.mCourseMustAdapter.data.size)
        assertEquals(View.VISIBLE, act.mBinding.llYixuanXueshi.visibility)
        // The first load asks for page 1.
        assertTrue(query("jigou/JG001/courses").contains("page=1"))

        act.mBinding.recyclerViewTab.tap(1)
        wait { query("jigou/JG001/courses").contains("filterType=selected") }
        wait { act.mCourseAdapter.data.map { it.id }.toSet() == setOf("1", "5", "2", "6") }

        act.mBinding.llChoiceCourseType.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ChoiceCourseTypeDialog
        // The dialog's option views may not exist until the looper has run.
        wait { dialog.findViewById<View>(R.id.tvText3_2) != null }
        dialog.findViewById<View>(R.id.tvText3_2)!!.performClick()
        wait { query("jigou/JG001/courses").contains("categoryId=j1") }
        assertEquals("执业实务", act.mBinding.tvChoiceCouese.text)

        act.mBinding.recyclerViewCourse.tap(0)
        val open = nextStarted()
        assertEquals(act.mCourseAdapter.data[0].id, open.getStringExtra("COURSE_ID"))
        assertEquals(false, open.getBooleanExtra("isFreeModel", true))
        act.mBinding.llGpt.performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun joiningACourseReloadsTheHomeWithOneRowOfTabs() {
        startApp("13800000001")
        val act = home("JG001")
        // The request count is taken before posting, so the reload shows up as a larger count.
        val lists = server.requests("jigou/JG001/courses").size
        LiveEventBus.get<Any>("LE_JIGOU_JOIN_COURSE_SUCCESS").post("3")
        wait { server.requests("jigou/JG001/courses").size > lists }
        assertEquals(5, act.mBinding.recyclerViewTab.adapter!!.itemCount)
    }

    @Test
    fun freeOrganisationHasLearnStateTabsAndItsOwnList() {
        startApp("13800000001")
        val act = home("JG002")
        assertEquals(listOf("全部", "未学完", "已学完"), (0 until 3).map { act.mBinding.recyclerViewTab.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        assertEquals(View.GONE, act.mBinding.llYixuanXueshi.visibility)
        act.mBinding.recyclerViewTab.tap(1)
        wait { query("JG002/course/free/list").contains("sort=learn") }
    }

    @Test
    fun certificateRefusesEmptyFieldsThenIsCreated() {
        startApp("13800000001")
        val db = server.state()
        // The first organisation gets a classroomCredit of 4, and lessons 503, 504, 506 and 507
        // get a learned value of 99999. With that state the credit button is expected to be
        // visible.
        db.getAsJsonArray("jigous")[0].asJsonObject.addProperty("classroomCredit", "4")
        val learned = db.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("learned")
        listOf("503", "504", "506", "507").forEach { learned.addProperty(it, 99999) }
        val act = home("JG001")
        assertEquals(View.VISIBLE, act.mBinding.tvGetCredit.visibility)
        act.mBinding.tvGetCredit.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ObtainCertificateDialog
        val send = dialog.findViewById<View>(R.id.tv_send)!!
        val error = dialog.findViewById<TextView>(R.id.tv_error_text)!!
        // Validation reports one missing field per send, in this order: name, organisation, then
        // date.
        send.performClick()
        assertEquals("* 姓名不能为空", error.text)
        dialog.findViewById<TextView>(R.id.et_name)!!.text = "张律师"
        // later() is needed before each repeated tap on the send button, because the debounce
        // would otherwise drop it.
        later(); send.performClick()
        assertEquals("* 机构不能为空", error.text)
        dialog.findViewById<TextView>(R.id.et_jigou)!!.text = "示例律所"
        later(); send.performClick()
        assertEquals("* 日期不能为空", error.text)
        dialog.findViewById<View>(R.id.ll_time_start)!!.performClick()
        val date = ShadowDialog.getLatestDialog() as DateSelectorDialog
        assertEquals(listOf("取消", "确定"), listOf(R.id.date_selector_cancel_btn, R.id.date_selector_confirm_btn).map { date.findViewById<TextView>(it)!!.text.toString() })
        // Confirming without changing anything takes the date the selector shows at first.
        date.findViewById<View>(R.id.date_selector_confirm_btn)!!.performClick()
        later(); send.performClick()
        val open = nextStarted()
        assertEquals(JigouCreditDownloadActivity::class.java.name, open.component!!.className)
        // The certificate image path is built from the organisation code and a sequence number,
        // giving JG001-1.png here. The server also stores the entered name and firm.
        assertTrue(open.getStringExtra("images")!!.endsWith("/files/cert/JG001-1.png"))
        val cert = db.getAsJsonArray("certificates").last().asJsonObject
        assertEquals(listOf("张律师", "示例律所"), listOf(cert["truename"].asString, cert["lawfirm"].asString))
    }

    @Test
    fun courseJoinNeedsLoginThenPlaysAndReportsWatchTime() {
        startApp()
        val login = routeTarget("/module_login/login")
        var act = course("3", false)
        wait { act.mBinding.bottomLayout.tvJoin.visibility == View.VISIBLE }
        act.mBinding.bottomLayout.tvJoin.performClick()
        assertEquals(login, nextStarted().component!!.className)

        startApp("13800000001")
        act = course("3", false)
        // The tvPlay text 开始试学 is also awaited, so the course state has loaded before join is
        // tapped.
        wait { act.mBinding.bottomLayout.tvJoin.visibility == View.VISIBLE && act.mBinding.tvPlay.text == "开始试学" }
        act.mBinding.bottomLayout.tvJoin.performClick()
        wait { act.mBinding.bottomLayout.tvJoined.visibility == View.VISIBLE }
        assertEquals("成功加入课程", latestToast())
        assertEquals(1, server.requests("jigou/course/3/select").size)

        act.mBinding.playLayout.performClick()
        wait { server.requests("api/lesson/watch_time").isNotEmpty() }
        // The video fragment sits in the header container once play is tapped.
        val player = act.supportFragmentManager.findFragmentById(R.id.fl_header_container) as LessonVideoFragment
        assertTrue(server.requests("api/lesson/watch_time")[0].body.contains("lessonId=303"))

        // Dialog options are picked by child index in the dialog's root layout: child 3 of the
        // rate dialog gives 1.5x speed, and child 1 of the loop dialog gives playTypePos 1.
        act.mBinding.ivRateSetting.performClick()
        ((ShadowDialog.getLatestDialog() as RateSettingDialog).window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        assertEquals(1.5f, player.mVideoView.currentSpeed)
        act.mBinding.ivLoopSetting.performClick()
        ((ShadowDialog.getLatestDialog() as LoopSettingDialog).window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals(1, act.viewModel.playTypePos.value)
    }

    @Test
    fun courseShowsItsCreditInTheOrganisation() {
        startApp("13800000001")
        val act = course("11", false)
        wait { act.viewModel.canStudy.value != null }
        assertEquals("学时：4", act.mBinding.tvLessonNum1.text.toString()) // JG001 counts course 11 for 4
    }

    @Test
    fun freeModeCourseJoinsByItselfWithoutToast() {
        startApp("13800000001")
        val act = course("9", true)
        wait { server.requests("jigou/course/9/select").size == 1 && act.viewModel.canStudy.value == true }
        assertEquals(View.GONE, act.mBinding.bottomLayout.llBottom.visibility)
        assertTrue(latestToast() != "成功加入课程")
    }

    @Test
    fun certificateShareNeedsWechatAndSavesToGallery() {
        startApp("13800000001")
        val act = Robolectric.buildActivity(JigouCreditDownloadActivity::class.java,
            Intent(app, JigouCreditDownloadActivity::class.java).putExtra("images", server.baseUrl() + "files/cert/JG001-1.png")).setup().get()
        act.mBinding.llWx.performClick()
        assertEquals("请先安装微信", latestToast())
        act.mBinding.llDown.performClick()
        wait { latestToast() == "已保存到相册" } // captured and saved to the gallery (MediaStore)
    }

    @Test
    fun searchKeepsSixNewestWordsAndListsOrganisationCourses() {
        startApp("13800000001")
        val bean = JigouSearchJumpBean("JG001", "示例市律师协会", false)
        // A fresh activity is built per word, because each search starts the result screen.
        val search = { Robolectric.buildActivity(JigouSearchActivity::class.java,
            Intent(app, JigouSearchActivity::class.java).putExtra("jigouSearchJumpBean", bean)).setup().get() }
        for (w in listOf("一", "二", "三", "四", "五", "六", "合同")) {
            val act = search()
            act.mBinding.etSearch.setText(w)
            act.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val open = nextStarted()
            assertEquals(w, open.getStringExtra("searchStr"))
        }
        assertEquals(listOf("二", "三", "四", "五", "六", "合同"), AsShardPreUtils.getInstant().getListPreference("AS_SEARCH_JIGOU_LIST", String::class.java))
        // The search title shows the organisation name carried in the jump bean.
        assertEquals("示例市律师协会", search().mBinding.viewTitle.tvTitle.text)

        val list = Robolectric.buildActivity(JigouSearchListActivity::class.java, Intent(app, JigouSearchListActivity::class.java)
            .putExtra("searchStr", "合同").putExtra("jigouSearchJumpBean", bean)).setup().get()
        val rows = list.mBinding.smartRecycler.recyclerView
        wait { (rows.adapter?.itemCount ?: 0) > 0 && list.mBinding.tvCourseNum.text.isNotEmpty() }
        assertTrue(query("jigou/JG001/search").contains("keyword=%E5%90%88%E5%90%8C"))
        wait { rows.findViewHolderForAdapterPosition(0) != null }
        rows.tap(0)
        assertEquals(JigouCourseActivity::class.java.name, nextStarted().component!!.className)
    }
}

