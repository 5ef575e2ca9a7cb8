/*
 * Handles each course-details result. When the result carries a course, the bean is cached on the
 * activity and the course's large picture is loaded into the media background. The flow then
 * splits on login state. A logged-in user only triggers the member request here; otherwise the
 * pager data, live data and content are set up directly.
 */
package com.weldemex.zhishi.ui.course

import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.weldemex.module_core.bean.CourseDetailsBean
import com.weldemex.module_core.utils.UserUtils

import kotlinx.coroutines.flow.FlowCollector

internal class CourseDetailsCollector(
        private val activity: CourseDetailsActivity
) : FlowCollector<CourseDetailsBean> {

    override suspend fun emit(bean: CourseDetailsBean) {
        // A bean without a course is ignored entirely, so the cached details stay unchanged.
        bean.course?.let { course ->
            activity.courseDetail = bean
            val ivMediaBackground: ImageView = activity.mBinding.ivMediaBackground
            ivMediaBackground.run {
                Coil.imageLoader(context)
                        .enqueue(
                                ImageRequest.Builder(context)
                                        .data(bean.course?.largePicture)
                                        .target(this)
                                        .build()
                        )
            }

            if (UserUtils.getInstance().isLogin()) {
                activity.viewModel.getCourseMember()
            } else {
                activity.setViewPagerData()
                activity.viewModel.courseDetailsLiveData.value = bean
                activity.showContent(course)
            }
        }
    }

}
