/*
 * play logs in user 1, opens course 7 by route and waits for the lesson to play. It then runs
 * before, clicks play, waits for playback and returns the screen with its player fragment. Tests
 * check the fake server's request log, the player's labels and the video view's position, speed
 * and state. before holds setup that must be in place when playback starts, such as a saved
 * position.
 */
package com.weldemex.zhishi.ui.course

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldemex.module_core.view.ZSRateSettingView
import com.weldemex.module_core.view.dialog.RateSettingDialog
import com.weldemex.module_core.view.dialog.ShareDialog
import com.weldemex.testing.idleUntil
import com.weldemex.testing.settle
import com.weldemex.zhishi.R
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.ui.course.CourseTesting.open
import com.weldemex.zhishi.ui.course.CourseTesting.passes
import com.weldemex.zhishi.ui.course.CourseTesting.pick
import com.weldemex.zhishi.ui.course.CourseTesting.server
import com.weldemex.zhishi.ui.course.adapter.CourseDirectoryAdapter
import com.weldemex.zhishi.ui.player.LessonVideoFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/** The lesson player (LessonVideoFragment on the player stand-in) in the course screen's header. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.weldemex.zhishi.ui.player.LessonVideoFragment"]) // instrumented, its System.loadLibrary("RtsSDK") is a no-op
class LessonPlayerTest {

    /** A test's last request (a resolution switch, a learn record) must not answer into the next test's screen. */
    @After
    fun quiet() = settle()

    /** User 1 has joined course 7, whose next lesson is its first, 702 (导论, 10 min). */
    private fun play(before: () -> Unit = {}): Pair<CourseDetailsActivity, LessonVideoFragment> {
        startApp("13800000001")
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "7"))
        // The play click comes only after the screen has chosen its lesson, so before runs with
        // the course data loaded.
        idleUntil { a.viewModel.playLesson.value != null }
        before()
        a.mBinding.playLayout.performClick()
        idleUntil { a.mVideoPlayerFragment?.mVideoView?.isPlaying == true }
        // mVideoPlayerFragment is non-null here, since the wait above passes only once its video
        // view plays.
        return a to a.mVideoPlayerFragment!!
    }

    private fun LessonVideoFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun playsTheLessonsStreamWithItsResolutions() {
        val (_, f) = play()
        assertEquals(702, f.mLesson.id)
        assertTrue(server.requests("files/hls/702/index.m3u8").isNotEmpty())
        // Both the index playlist and its sd variant are fetched and the label names 480P, so
        // playback starts at standard definition.
        assertTrue(server.requests("files/hls/702/sd.m3u8").isNotEmpty())
        assertEquals("标清480P", f.text(R.id.tv_play_definition))
        passes(3)
        // The position follows the looper clock: 3 s of passes gives 3000 ms.
        assertEquals(3000L, f.mVideoView.mCurrentPosition)
    }

    @Test
    fun resumesAtTheSavedPosition() {
        val (_, f) = play {
            // The saved position is keyed course-lesson, here 7-702, in milliseconds. It is
            // written with commit so it is in place before the play click; 120_000 ms resumes at 2
            // minutes.
            RuntimeEnvironment.getApplication().getSharedPreferences("seek_position", 0).edit().putLong("7-702", 120_000).commit()
        }
        assertEquals(120_000L, f.mVideoView.mCurrentPosition)
    }

    @Test
    fun speedLoopAndResolutionReachThePlayer() {
        val (a, f) = play()
        // The speed panel's children follow RATE_ARRAY, so the index of "1.5" picks the 1.5X
        // choice.
        f.pick(R.id.tv_play_speed, R.id.zs_play_speed, ZSRateSettingView.RATE_ARRAY.indexOf("1.5"))
        assertEquals(1.5f, f.mVideoView.currentSpeed)
        assertEquals("1.5X", f.text(R.id.tv_play_speed))

        a.mBinding.ivRateSetting.performClick()
        // In the header's rate dialog, the fifth child (index 4) of the ViewGroup in its content
        // sets 2.0x on the same video view the in-player panel drives.
        val rates = ShadowDialog.getLatestDialog() as RateSettingDialog
        (rates.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(4).performClick()
        assertEquals(2.0f, f.mVideoView.currentSpeed)

        f.pick(R.id.tv_play_mode, R.id.zs_play_mode, 1)
        // The mode reaches the view model later, so the test waits for it; index 1 is single loop.
        idleUntil { a.viewModel.playTypePos.value == 1 }
        assertEquals("单集循环", f.text(R.id.tv_play_mode))

        f.pick(R.id.tv_play_definition, R.id.zs_play_resolution, 1)
        assertEquals("高清720P", f.text(R.id.tv_play_definition))
        // Switching to 720P fetches the hd playlist, and playback resumes on it.
        idleUntil { server.requests("files/hls/702/hd.m3u8").isNotEmpty() && f.mVideoView.isPlaying }
    }

    @Test
    fun shareOpensTheShareChoices() {
        val (a, f) = play()
        val panel = f.requireView().findViewById<View>(R.id.fl_play_share)!!
        f.requireView().findViewById<View>(R.id.iv_share)!!.performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        f.requireView().findViewById<ViewGroup>(R.id.zs_play_share)!!.getChildAt(0).performClick()
        // Picking the panel's first share choice hides the panel again; the screen's own share
        // button opens ShareDialog instead.
        assertEquals(View.GONE, panel.visibility)
        a.mBinding.ivShare.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
    }

    @Test
    fun completionMovesOnToTheNextLesson() {
        val (a, _) = play()
        // 10 minutes is 702's length, so the lesson ends and the default mode moves on to 703.
        passes(10 * 60)
        // auto-continue: on to the next lesson
        idleUntil { server.requests("zapi/v1/lessons/703").isNotEmpty() && a.mVideoPlayerFragment?.mLesson?.id == 703 }
    }

    @Test
    fun aLessonWithoutMediaIsRefused() {
        startApp("13800000001")
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "5"))
        idleUntil { a.viewModel.playLesson.value != null }
        a.mBinding.bottomLayout.tvFree.performClick()
        val list = { (a.courseDirectoryFragment!!.mBinding.recyclerView.adapter as CourseDirectoryAdapter).data }
        // runCatching treats a directory fragment or adapter that is not there yet as not ready,
        // so the wait keeps polling instead of failing.
        idleUntil { a.viewModel.canStudy.value == true && runCatching { list().any { it.title == "证据组织" } }.getOrDefault(false) }
        val rows = list()
        val pos = rows.indexOfFirst { it.title == "证据组织" }
        // Playing the 证据组织 row finds no media, which brings up the toast waited for below.
        a.courseDirectoryFragment!!.playCourse(rows[pos], pos)
        // (a later toast may cover it: the learn record's answer)
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "媒体资源不存在" } }
    }
}
