/*
 * Tests the course screen against the test server: tabs, directory, access rules, playback
 * reporting, audio mode, favourites, joining, buying, sharing, courseware mail and the order of
 * member and detail answers. course() is the usual entry point. It resets the app and user through
 * startApp, opens the screen by route, and waits for the details and, when logged in, the member
 * state. Helpers then read the directory adapter or start playback; open, passes and server come
 * from CourseTesting.
 */
package com.weldemex.zhishi.ui.course

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldemex.module_core.view.dialog.GetVipDialog
import com.weldemex.module_core.view.dialog.ShareDialog
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import com.weldemex.testing.settle
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.ui.course.CourseTesting.open
import com.weldemex.zhishi.ui.course.CourseTesting.passes
import com.weldemex.zhishi.ui.course.CourseTesting.server
import com.weldemex.zhishi.ui.course.adapter.CourseDirectoryAdapter
import com.weldemex.zhishi.ui.course.fragment.CourseIntroductionFragment
import com.weldemex.zhishi.ui.course.fragment.CourseWareFragment
import com.weldemex.zhishi.ui.player.LessonVideoFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The course screen (/main/course_detail) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.weldemex.zhishi.ui.player.LessonVideoFragment"]) // instrumented, its System.loadLibrary("RtsSDK") is a no-op
class CourseDetailsTest {

    /**
     * Course [id] opened by route, once its member state (or, logged out, its details) has arrived and the screen's
     * requests are answered: a user whose free uses differ from the last one's fetches the member again.
     */
    private fun course(id: String, mobile: String? = "13800000001"): CourseDetailsActivity {
        // Each call resets the server and the user, so one test can open several courses as
        // different users in turn.
        startApp(mobile)
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to id))
        // When logged out no member request is expected, so only the details are awaited.
        idleUntil { a.viewModel.courseDetailsLiveData.value != null && (mobile == null || a.viewModel.courseMemberLiveData.value != null) }
        settle()
        return a
    }

    /**
     * Titles come from the pager adapter, so a tab withheld from a user is absent from the list
     * rather than hidden.
     */
    private fun CourseDetailsActivity.tabs() = mBinding.viewPager.adapter!!.let { ad -> (0 until ad.count).map { ad.getPageTitle(it).toString() } }

    private fun CourseDetailsActivity.rows() = (courseDirectoryFragment!!.mBinding.recyclerView.adapter as CourseDirectoryAdapter).data

    /** The directory's lesson titled [title], tapped. */
    private fun CourseDetailsActivity.tapLesson(title: String) {
        idleUntil { viewModel.playLesson.value != null }
        // indexOfFirst returns -1 for an unknown title, and rows()[-1] then throws, which fails
        // the test at once.
        val pos = rows().indexOfFirst { it.title == title }
        // The fragment's playCourse is called directly with the row and its position.
        courseDirectoryFragment!!.playCourse(rows()[pos], pos)
    }

    private fun CourseDetailsActivity.playing(): LessonVideoFragment {
        idleUntil { viewModel.playLesson.value != null }
        // Tapping the play area starts the lesson the view model holds; the wait ends only when
        // the fragment's video view reports playing.
        mBinding.playLayout.performClick()
        idleUntil { mVideoPlayerFragment?.mVideoView?.isPlaying == true }
        return mVideoPlayerFragment!!
    }

    @Test
    fun showsTheCourseAndTheTabsTheUserMayOpen() {
        val a = course("1")
        // Logged in as the default user, course 1 must show all three tabs and the bought label.
        assertEquals(listOf("简介", "目录", "课件"), a.tabs())
        val intro = a.supportFragmentManager.fragments.filterIsInstance<CourseIntroductionFragment>().single()
        idleUntil { intro.mBinding.tvTitle.text.toString() == "民法典合同编精讲" }
        assertTrue(intro.mBinding.tvTitleStudentNum.text.endsWith("人在学"))
        assertEquals(View.VISIBLE, a.mBinding.bottomLayout.tvBuyed.visibility)

        // A guest on course 2 gets no courseware tab and sees the buy button instead.
        val guest = course("2", null)
        assertEquals(listOf("简介", "目录"), guest.tabs())
        assertEquals(View.VISIBLE, guest.mBinding.bottomLayout.tvBuy.visibility)
    }

    @Test
    fun directoryListsLessonsAndTheNextToPlay() {
        val a = course("1")
        idleUntil { a.viewModel.playLesson.value != null }
        assertEquals(listOf("合同的订立", "要约与承诺", "合同成立的时间与地点", "格式条款", "格式条款的效力", "合同的履行", "抗辩权的行使", "违约责任音频串讲"),
            a.rows().map { it.title })
        // The third lesson is the one in progress, and the continue label and last title must
        // point to it.
        assertEquals("learning", a.rows()[2].studyStatus)
        assertEquals("继续学习", a.mBinding.tvPlay.text.toString())
        assertEquals("合同成立的时间与地点", a.mBinding.tvLastTitle.text.toString())

        // The second user opening course 8 must be offered a trial start instead.
        val trial = course("8", "13800000002")
        idleUntil { trial.viewModel.playLesson.value != null }
        assertEquals("开始试学", trial.mBinding.tvPlay.text.toString())
    }

    @Test
    fun lessonsOutsideTheUsersRightsAreRefused() {
        // joining needed: user 1 has trial uses left but has not joined course 8
        course("8").tapLesson("合同成立的时间与地点")
        idleUntil { latestToast() == "加入课程后才能开始学习" }
        // The prefix lessons/ matches any lesson request, so none may have been sent after the
        // refusal.
        assertTrue(server.requests("zapi/v1/lessons/").isEmpty())

        // no free use left (user 2's plan has expired): the VIP offer, whose button opens the member centre
        course("8", "13800000002").tapLesson("合同成立的时间与地点")
        idleUntil { ShadowDialog.getLatestDialog() is GetVipDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Only the end of the class name is checked.
        assertTrue(nextStarted().component!!.className.endsWith("WebViewActivity"))

        // logged out: the log-in screen
        course("8", null).apply { idleUntil { viewModel.playLesson.value != null } }.mBinding.playLayout.performClick()
        // routeTarget registers RouteHost if the log-in screen is not built, so the comparison
        // holds either way.
        assertEquals(routeTarget("/module_login/login"), nextStarted().component!!.className)
    }

    @Test
    fun playingALessonReportsWatchTimeAndRecords() {
        val a = course("7")
        val f = a.playing()
        // The fragment must play the lesson the view model chose.
        assertEquals(a.viewModel.playLesson.value!!.lesson.id, f.mLesson.id)
        assertTrue(server.requests("zapi/v1/lessons/${f.mLesson.id}").isNotEmpty())
        // Playback start must send a learn-data call with status=start.
        assertTrue(server.requests("zlive/7/learn/1/data").any { it.query.orEmpty().contains("status=start") })
        idleUntil { server.requests("zapi/v1/lesson/watch").isNotEmpty() }
        assertTrue(server.requests("zapi/v1/lesson/watch")[0].body.contains("${f.mLesson.id}"))
        // a minute of the player's 5 s ticks (its timer thread runs in real time): one learn record
        val tick = LessonVideoFragment::class.java.getDeclaredMethod("updateRemainderTime").apply { isAccessible = true }
        // Twelve ticks of 5 s make 60 s, which must yield exactly one status=learn record.
        repeat(12) { tick.invoke(f) }
        idleUntil { server.requests("zlive/7/learn/1/data").count { it.query.orEmpty().contains("status=learn") } == 1 }
    }

    @Test
    fun audioOnlySwitchPlaysTheLessonAsAudio() {
        val a = course("7")
        a.playing()
        passes(1)
        a.mBinding.ivAudioPlay.performClick()
        idleUntil { a.mVideoPlayerFragment?.mVideoView?.isPlaying == true && a.mBinding.llAudioPlay.visibility == View.VISIBLE }
        // isAudioPlay is read from the class itself, not from the fragment instance.
        assertTrue(LessonVideoFragment.isAudioPlay)
        // The share button must be gone while audio plays.
        assertEquals(View.GONE, a.mBinding.ivShare.visibility)
    }

    @Test
    fun favouriteAndUnfavourite() {
        val a = course("1")
        // Course 1 starts unfavoured and course 2 starts favoured, so both directions are
        // exercised.
        assertEquals("收藏", a.mBinding.bottomLayout.tvCollect.text.toString())
        a.mBinding.bottomLayout.collectLayout.performClick()
        idleUntil { a.mBinding.bottomLayout.tvCollect.text.toString() == "已收藏" }
        // The form body must carry action=favorite.
        assertTrue(server.requests("course/1/favorite")[0].body.contains("action=favorite"))

        val b = course("2")
        assertEquals("已收藏", b.mBinding.bottomLayout.tvCollect.text.toString())
        b.mBinding.bottomLayout.collectLayout.performClick()
        idleUntil { b.mBinding.bottomLayout.tvCollect.text.toString() == "收藏" }
    }

    @Test
    fun joiningAFreeCourse() {
        val a = course("5", "13800000002")
        // For the second user, course 5 must offer the free join button.
        assertEquals(View.VISIBLE, a.mBinding.bottomLayout.tvFree.visibility)
        a.mBinding.bottomLayout.tvFree.performClick()
        idleUntil { a.mBinding.bottomLayout.tvBuyed.visibility == View.VISIBLE }
        // Exactly one join request must have been recorded for the single tap.
        assertEquals(1, server.requests("course/5/join").size)
    }

    @Test
    fun buyLeadsToTheOrderScreen() {
        val a = course("1", "13800000002")
        a.mBinding.bottomLayout.tvBuy.performClick()
        val order = nextStarted()
        assertEquals(CourseOrderActivity::class.java.name, order.component!!.className)
        // The order screen receives the whole course as a Serializable extra, and its id must
        // match.
        assertEquals("1", (order.getSerializableExtra("COURSE_DATA") as com.weldemex.module_core.bean.CourseData).id)
    }

    @Test
    fun shareOpensTheShareDialog() {
        course("1").mBinding.ivShare.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
    }

    @Test
    fun coursewareIsSentByMail() {
        val a = course("1")
        a.mBinding.viewPager.currentItem = 2
        val ware = a.supportFragmentManager.fragments.filterIsInstance<CourseWareFragment>().single()
        idleUntil { (ware.mBinding.recyclerView.adapter?.itemCount ?: 0) == 2 }
        ware.mBinding.textViewDownload.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming with the address field empty must show the prompt in the dialog and send
        // nothing.
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals("请输入邮箱地址", dialog.findViewById<TextView>(R.id.tv_email_tips)!!.text.toString())
        assertTrue(server.requests("materials/download").isEmpty())

        dialog.findViewById<EditText>(R.id.et_input)!!.setText("me@example.com")
        passes(1)
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        idleUntil { latestToast() == "发送成功" }
        // The at sign is percent-encoded in the form body, so the address is matched in encoded
        // form.
        assertTrue(server.requests("materials/download")[0].body.contains("me%40example.com"))
    }

    @Test
    fun aMemberAnswerAheadOfTheDetailsWaitsForThem() {
        startApp("13800000001")
        // hold keeps the details request unanswered until countDown below, so the member answer
        // arrives first.
        val details = server.hold("zapi/v1/courses/1")
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "1"))
        LiveEventBus.get<Any>("LE_VIP_CHANGE").post("") // as a flip of the free uses posts it on resuming
        // The member request must be seen before the details are released; this sets the order of
        // the two answers.
        idleUntil { server.requests("courses/1/member").isNotEmpty() }
        settle() // the member answer reaches the screen
        // The details are released last, and the screen must still end with all three tabs and the
        // bought label.
        details.countDown()
        idleUntil { a.viewModel.courseMemberLiveData.value != null }
        assertEquals(listOf("简介", "目录", "课件"), a.tabs())
        assertEquals(View.VISIBLE, a.mBinding.bottomLayout.tvBuyed.visibility)
    }

    @Test
    fun coursewareTabShowsItsFilesAfterTheMemberInfoIsFetchedAgain() {
        val a = course("1")
        val first = a.viewModel.courseMemberLiveData.value
        LiveEventBus.get<Any>("LE_VIP_CHANGE").post("") // as the member plan's arrival on opening posts it
        // An identity check detects a new member value even when it equals the old one.
        idleUntil { a.viewModel.courseMemberLiveData.value !== first }
        a.mBinding.viewPager.currentItem = 2
        // The fragment is looked up afresh on each check, since it may not be attached until its
        // page is shown; the wait ends when its list holds two files.
        idleUntil { a.supportFragmentManager.fragments.filterIsInstance<CourseWareFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
    }
}
