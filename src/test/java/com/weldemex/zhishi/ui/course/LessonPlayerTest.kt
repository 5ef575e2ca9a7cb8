package com.weldemex.zhishi.ui.course

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldemex.module_core.view.ZSRateSettingView
import com.weldemex.module_core.view.dialog.RateSettingDialog
import com.weldemex.module_core.view.dialog.ShareDialog
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import com.weldemex.zhishi.R
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.ui.course.CourseTesting.open
import com.weldemex.zhishi.ui.course.CourseTesting.passes
import com.weldemex.zhishi.ui.course.CourseTesting.server
import com.weldemex.zhishi.ui.course.adapter.CourseDirectoryAdapter
import com.weldemex.zhishi.ui.player.LessonVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The lesson player (LessonVideoFragment on the player stand-in) in the course screen's header. */
@RunWith(RobolectricTestRunner::class)
class LessonPlayerTest {

    /** User 1 has joined course 7, whose next lesson is its first, 702 (导论, 10 min). */
    private fun play(before: () -> Unit = {}): Pair<CourseDetailsActivity, LessonVideoFragment> {
        startApp("13800000001")
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "7"))
        idleUntil { a.viewModel.playLesson.value != null }
        before()
        org.robolectric.shadows.ShadowLog.stream = System.out
        a.mBinding.playLayout.performClick()
        try { idleUntil { a.mVideoPlayerFragment?.mVideoView?.isPlaying == true } } finally {
            println("DBG " + a.mVideoPlayerFragment + " " + a.mVideoPlayerFragment?.mVideoView + " " + a.courseDirectoryFragment + " " + a.viewModel.canStudy.value + " " + server.requests().map { it.path })
        }
        return a to a.mVideoPlayerFragment!!
    }

    private fun LessonVideoFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    private fun LessonVideoFragment.pick(label: Int, panel: Int, index: Int) {
        requireView().findViewById<TextView>(label)!!.performClick()
        requireView().findViewById<ViewGroup>(panel)!!.getChildAt(index).performClick()
    }

    @Ignore("WIP") @Test
    fun playsTheLessonsStreamWithItsResolutions() {
        val (_, f) = play()
        assertEquals(702, f.mLesson.id)
        assertTrue(server.requests("files/hls/702/index.m3u8").isNotEmpty())
        assertTrue(server.requests("files/hls/702/sd.m3u8").isNotEmpty())
        assertEquals("标清480P", f.text(R.id.tv_play_definition))
        passes(3)
        assertEquals(3000L, f.mVideoView.mCurrentPosition)
    }

    @Ignore("WIP") @Test
    fun resumesAtTheSavedPosition() {
        val (_, f) = play {
            RuntimeEnvironment.getApplication().getSharedPreferences("seek_position", 0).edit().putLong("7-702", 120_000).commit()
        }
        assertEquals(120_000L, f.mVideoView.mCurrentPosition)
    }

    @Ignore("WIP") @Test
    fun speedLoopAndResolutionReachThePlayer() {
        val (a, f) = play()
        f.pick(R.id.tv_play_speed, R.id.zs_play_speed, ZSRateSettingView.RATE_ARRAY.indexOf("1.5"))
        assertEquals(1.5f, f.mVideoView.currentSpeed)
        assertEquals("1.5X", f.text(R.id.tv_play_speed))

        a.mBinding.ivRateSetting.performClick()
        val rates = ShadowDialog.getLatestDialog() as RateSettingDialog
        (rates.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(4).performClick()
        assertEquals(2.0f, f.mVideoView.currentSpeed)

        f.pick(R.id.tv_play_mode, R.id.zs_play_mode, 1)
        idleUntil { a.viewModel.playTypePos.value == 1 }
        assertEquals("单集循环", f.text(R.id.tv_play_mode))

        f.pick(R.id.tv_play_definition, R.id.zs_play_resolution, 1)
        assertEquals("高清720P", f.text(R.id.tv_play_definition))
        idleUntil { server.requests("files/hls/702/hd.m3u8").isNotEmpty() && f.mVideoView.isPlaying }
    }

    @Ignore("WIP") @Test
    fun shareOpensTheShareChoices() {
        val (a, f) = play()
        val panel = f.requireView().findViewById<View>(R.id.fl_play_share)!!
        f.requireView().findViewById<View>(R.id.iv_share)!!.performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        f.requireView().findViewById<ViewGroup>(R.id.zs_play_share)!!.getChildAt(0).performClick()
        assertEquals(View.GONE, panel.visibility)
        a.mBinding.ivShare.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
    }

    @Ignore("WIP") @Test
    fun completionFollowsThePlayMode() {
        val (a, _) = play()
        passes(10 * 60)
        // auto-continue: on to the next lesson
        idleUntil { server.requests("zapi/v1/lessons/703").isNotEmpty() && a.mVideoPlayerFragment?.mLesson?.id == 703 }
        idleUntil { a.mVideoPlayerFragment!!.mVideoView.isPlaying }

        // single loop: the same lesson again
        a.mVideoPlayerFragment!!.pick(R.id.tv_play_mode, R.id.zs_play_mode, 1)
        idleUntil { a.viewModel.playTypePos.value == 1 }
        passes(15 * 60)
        idleUntil { server.requests("zapi/v1/lessons/703").size == 2 }

        // auto-continue after the last lesson: playing stops there
        a.mVideoPlayerFragment!!.pick(R.id.tv_play_mode, R.id.zs_play_mode, 0)
        idleUntil { a.viewModel.playTypePos.value == 0 }
        val rows = (a.courseDirectoryFragment!!.mBinding.recyclerView.adapter as CourseDirectoryAdapter).data
        a.courseDirectoryFragment!!.playCourse(rows.last(), rows.size - 1)
        idleUntil { a.mVideoPlayerFragment?.mLesson?.id == 704 && a.mVideoPlayerFragment!!.mVideoView.isPlaying }
        val asked = server.requests("zapi/v1/lessons/").size
        passes(20 * 60)
        assertEquals(asked, server.requests("zapi/v1/lessons/").size)
    }

    @Ignore("WIP") @Test
    fun aLessonWithoutMediaIsRefused() {
        startApp("13800000001")
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "5"))
        idleUntil { a.viewModel.playLesson.value != null }
        a.mBinding.bottomLayout.tvFree.performClick()
        idleUntil { a.viewModel.canStudy.value == true && a.courseDirectoryFragment != null }
        idleUntil { a.viewModel.playLesson.value != null }
        val rows = (a.courseDirectoryFragment!!.mBinding.recyclerView.adapter as CourseDirectoryAdapter).data
        val pos = rows.indexOfFirst { it.title == "证据组织" }
        a.courseDirectoryFragment!!.playCourse(rows[pos], pos)
        idleUntil { latestToast() == "媒体资源不存在" }
    }
}
