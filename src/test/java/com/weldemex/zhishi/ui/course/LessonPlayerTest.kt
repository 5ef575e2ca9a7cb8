package com.weldemex.zhishi.ui.course

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.view.ZSRateSettingView
import com.weldemex.module_core.view.dialog.ShareDialog
import com.weldemex.zhishi.R
import com.weldemex.zhishi.ui.course.adapter.CourseDirectoryAdapter
import com.weldemex.zhishi.ui.course.CourseTesting.fresh
import com.weldemex.zhishi.ui.course.CourseTesting.login
import com.weldemex.zhishi.ui.course.CourseTesting.open
import com.weldemex.zhishi.ui.course.CourseTesting.requests
import com.weldemex.zhishi.ui.course.CourseTesting.until
import com.weldemex.zhishi.ui.player.LessonVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The lesson player (LessonVideoFragment on the player stand-in) in the course screen's header. */
@RunWith(RobolectricTestRunner::class)
class LessonPlayerTest {

    @Before
    fun setUp() {
        fresh()
        login("13800000001", "zhishi123")
    }

    /** Course 1's next lesson is 103 (合同成立的时间与地点, 13 min), which user 1 is learning. */
    private fun play(before: () -> Unit = {}): Pair<CourseDetailsActivity, LessonVideoFragment> {
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "1"))
        until { a.viewModel.playLesson.value != null }
        before()
        a.mBinding.playLayout.performClick()
        until { a.mVideoPlayerFragment?.mVideoView?.isPlaying == true }
        return a to a.mVideoPlayerFragment!!
    }

    private fun LessonVideoFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun LessonVideoFragment.pick(label: Int, panel: Int, index: Int) {
        requireView().findViewById<TextView>(label).performClick()
        requireView().findViewById<ViewGroup>(panel).getChildAt(index).performClick()
    }

    private fun playFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun playsTheLessonsStreamWithItsResolutions() {
        val (_, f) = play()
        assertEquals(103, f.mLesson.id)
        assertTrue(requests("files/hls/103/index.m3u8").isNotEmpty())
        assertTrue(requests("files/hls/103/sd.m3u8").isNotEmpty())
        assertEquals("标清480P", f.text(R.id.tv_play_definition))
        playFor(3)
        assertEquals(3000L, f.mVideoView.mCurrentPosition)
    }

    @Test
    fun resumesAtTheSavedPosition() {
        val (_, f) = play {
            RuntimeEnvironment.getApplication().getSharedPreferences("seek_position", 0).edit().putLong("1-103", 120_000).commit()
        }
        assertEquals(120_000L, f.mVideoView.mCurrentPosition)
    }

    @Test
    fun speedLoopAndResolutionReachThePlayer() {
        val (a, f) = play()
        f.pick(R.id.tv_play_speed, R.id.zs_play_speed, ZSRateSettingView.RATE_ARRAY.indexOf("1.5"))
        assertEquals(1.5f, f.mVideoView.currentSpeed)
        assertEquals("1.5X", f.text(R.id.tv_play_speed))

        f.pick(R.id.tv_play_mode, R.id.zs_play_mode, 1)
        until { a.viewModel.playTypePos.value == 1 }
        assertEquals("单集循环", f.text(R.id.tv_play_mode))

        f.pick(R.id.tv_play_definition, R.id.zs_play_resolution, 1)
        assertEquals("高清720P", f.text(R.id.tv_play_definition))
        until { requests("files/hls/103/hd.m3u8").isNotEmpty() && f.mVideoView.isPlaying }
    }

    @Test
    fun shareOpensTheShareDialog() {
        val (a, _) = play()
        a.mBinding.ivShare.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
    }

    @Test
    fun completionFollowsThePlayMode() {
        val (a, _) = play()
        playFor(13 * 60)
        // list play: on to the next lesson (104 is a unit row)
        until { requests("zapi/v1/lessons/105").isNotEmpty() && a.mVideoPlayerFragment?.mLesson?.id == 105 }

        AsShardPreUtils.getInstant().setIntPreference("AS_PLAY_LOOP", 1)
        a.viewModel.playTypePos.value = 1
        until { a.mVideoPlayerFragment!!.mVideoView.isPlaying }
        playFor(14 * 60)
        // single loop: the same lesson again
        until { requests("zapi/v1/lessons/105").size == 2 }
    }

    @Test
    fun aLessonWithoutMediaIsRefused() {
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "5"))
        until { a.viewModel.playLesson.value != null }
        a.mBinding.bottomLayout.tvFree.performClick()
        until { a.viewModel.canStudy.value == true && a.courseDirectoryFragment != null }
        until { a.viewModel.playLesson.value != null }
        val rows = (a.courseDirectoryFragment!!.mBinding.recyclerView.adapter as CourseDirectoryAdapter).data
        val pos = rows.indexOfFirst { it.title == "证据组织" }
        a.courseDirectoryFragment!!.playCourse(rows[pos], pos)
        until { ShadowToast.getTextOfLatestToast() == "媒体资源不存在" }
    }
}
