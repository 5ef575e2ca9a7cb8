/*
 * Forwards a lesson's watch time to the activity's callback; a null watch time or an absent
 * callback makes the emit do nothing.
 */
package com.weldemex.zhishi.ui.course

import com.weldemex.module_core.bean.LessonBean

import kotlinx.coroutines.flow.FlowCollector

internal class LessonWatchCollector(
        private val activity: CourseDetailsActivity
) : FlowCollector<LessonBean> {

    override suspend fun emit(bean: LessonBean) {
        bean.watchTime?.let { activity.mCallback?.callback(it) }
    }

}
