/*
 * Starts course 7's first lesson from its course screen, then sets each play mode and runs the
 * clock past a lesson's end. It counts server requests per lesson to tell a replay, a wrap and a
 * stop apart. The modes are tried in the order single loop, list loop, auto-continue, and each
 * expected count builds on the ones before it.
 */
package com.weldemex.zhishi.ui.course

import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.ui.course.CourseTesting.open
import com.weldemex.zhishi.ui.course.CourseTesting.passes
import com.weldemex.zhishi.ui.course.CourseTesting.pick
import com.weldemex.zhishi.ui.course.CourseTesting.server
import com.weldemex.zhishi.ui.course.adapter.CourseDirectoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the lesson player does at a lesson's end in each play mode. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.weldemex.zhishi.ui.player.LessonVideoFragment"]) // instrumented, its System.loadLibrary("RtsSDK") is a no-op
class LessonPlayModeTest {

    /** User 1 has joined course 7 (lessons 702, 703, 704; 702 is 10 min, 704 is the last). */
    @Test
    fun completionReplaysWrapsOrStopsByPlayMode() {
        startApp("13800000001")
        val a = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "7"))
        idleUntil { a.viewModel.playLesson.value != null }
        a.mBinding.playLayout.performClick()
        idleUntil { a.mVideoPlayerFragment?.mVideoView?.isPlaying == true }
        // A request for a lesson means the player loaded it; 702 is at 1 after the first play.
        val asked = { id: Int -> server.requests("zapi/v1/lessons/$id").size }
        fun playLast(mode: Int) {
            a.mVideoPlayerFragment!!.pick(R.id.tv_play_mode, R.id.zs_play_mode, mode)
            val rows = (a.courseDirectoryFragment!!.mBinding.recyclerView.adapter as CourseDirectoryAdapter).data
            // Plays the directory's last row, 704, directly, so the next lesson end is the end of
            // the list.
            a.courseDirectoryFragment!!.playCourse(rows.last(), rows.size - 1)
            idleUntil { a.mVideoPlayerFragment?.mLesson?.id == 704 && a.mVideoPlayerFragment!!.mVideoView.isPlaying }
            passes(20 * 60)
        }
        // single loop: the same lesson again
        a.mVideoPlayerFragment!!.pick(R.id.tv_play_mode, R.id.zs_play_mode, 1)
        passes(10 * 60)
        // 2 is the first load plus the replay after 702's 10 minutes.
        idleUntil { asked(702) == 2 && a.mVideoPlayerFragment?.mVideoView?.isPlaying == true }
        // list loop: after the last lesson, the first
        playLast(2)
        idleUntil { asked(702) == 3 && a.mVideoPlayerFragment?.mLesson?.id == 702 }
        // auto-continue: the last lesson is where it stops
        playLast(0)
        passes(5)
        // 702 stays at 3 and 704 is at 2 (the list-loop play and this one), so nothing followed
        // 704.
        assertEquals(listOf(3, 2), listOf(asked(702), asked(704)))
        assertEquals(704, a.mVideoPlayerFragment!!.mLesson.id)
    }
}
