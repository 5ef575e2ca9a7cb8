/*
 * Plays a lesson from a lesson result: it hides the audio bar, copies the user's learn status onto
 * the lesson, then passes it to playCourse.
 */
package com.weldemex.zhishi.ui.course

import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_core.bean.CourseLessonData

import kotlinx.coroutines.flow.FlowCollector

internal class CourseLessonDetailCollector(
        private val activity: CourseDetailsActivity
) : FlowCollector<CourseLessonData> {

    override suspend fun emit(data: CourseLessonData) {
        activity.mBinding.llAudioPlay.visibility = View.GONE

        LogUtils.i("CourseDetailsActivity", "播放课程", data.lesson?.mediaUri)
        // The status map is keyed by the lesson id as a string; a missing map or key leaves the
        // lesson's studyStatus as it arrived.
        val isContains =
                activity.viewModel.courseLearnStatusLiveData.value?.status?.containsKey(
                        data.lesson?.id.toString()
                ) == true
        if (isContains) {
            data.lesson?.studyStatus = activity.viewModel.courseLearnStatusLiveData.value?.status!![data.lesson!!.id.toString()]
        }

        val playLesson = data.lesson

        activity.playCourse(playLesson!!)
    }

}
