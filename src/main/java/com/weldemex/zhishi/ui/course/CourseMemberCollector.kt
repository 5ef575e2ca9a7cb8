/*
 * Completes the course screen when the member answer arrives. It derives study rights from the
 * deadline, publishes the details and the member to the view model, and applies the favorite state
 * and content. It then sets the bottom-bar buttons. Without study rights, the buttons depend on
 * whether the course is VIP-only, on UserCourseUseCountHelper.isCanUse, and on the member's
 * deadline and join type.
 */
package com.weldemex.zhishi.ui.course

import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.bean.CourseMemberBean
import com.weldemex.module_core.utils.UserCourseUseCountHelper

import kotlinx.coroutines.flow.FlowCollector

internal class CourseMemberCollector(
        private val activity: CourseDetailsActivity
) : FlowCollector<CourseMemberBean> {

    override suspend fun emit(bean: CourseMemberBean) {
        // A member answer that comes before the course details is dropped: the details' arrival
        // fetches the member again.
        if (activity.courseDetail == null) return
        // A missing member or deadline counts as -1, so canStudy is true only for a deadline of 0
        // or more; for example, 0 gives true and -1 gives false.
        activity.viewModel.canStudy.value =
                (bean.member?.deadline ?: -1) >= 0

        activity.setViewPagerData()

        // Details are published from the activity's cached bean, which the check above ensures.
        activity.viewModel.courseDetailsLiveData.value = activity.courseDetail
        activity.viewModel.courseMemberLiveData.value = bean
        activity.isFavorite(bean.userFavorited)

        (activity.viewModel.courseDetailsLiveData.value)?.course?.let { course ->
            activity.showContent(course)
            // When the directory fragment is null, the free flag is not passed on.
            activity.courseDirectoryFragment?.mCourseIsFree = course.isFree()

            // With study rights, the bar shows the bought label and the download controls, and
            // hides the free, VIP and buy buttons.
            if (activity.viewModel.canStudy.value == true) {
                activity.run {
                    mBinding.bottomLayout.tvBuyed.show()
                    mBinding.bottomLayout.llDownload.show()
                    mBinding.bottomLayout.viewDownload.show()
                    mBinding.bottomLayout.tvFree.hide()
                    mBinding.bottomLayout.tvBuyVip.hide()
                    mBinding.bottomLayout.tvBuy.hide()
                }
            } else {
                if (course.vipExclusive) {
                    if (UserCourseUseCountHelper.isCanUse()) {
                        activity.run {
                            mBinding.bottomLayout.tvBuyVip.hide()
                            mBinding.bottomLayout.tvFree.show()
                        }
                    }

                    // Both checks can apply in turn, and each hides the VIP button, so tvFree and
                    // tvBuyVip2 can show together.
                    if (bean.member?.deadline == -1 && bean.member?.joinedType == "vip") {
                        activity.run {
                            mBinding.bottomLayout.tvBuyVip.hide()
                            mBinding.bottomLayout.tvBuyVip2.show()
                        }
                    }
                } else {
                    if (UserCourseUseCountHelper.isCanUse()) {
                        activity.run {
                            mBinding.bottomLayout.tvBuyVip.hide()
                            mBinding.bottomLayout.tvFree.show()
                        }
                    } else {
                        // Unlike canStudy, a null member or deadline fails this test, so only an
                        // explicit -1 deadline shows tvBuy2.
                        if (bean.member?.deadline == -1) {
                            activity.run {
                                mBinding.bottomLayout.tvBuyVip.hide()
                                mBinding.bottomLayout.tvBuy2.show()
                            }
                        }
                    }
                }
            }
        }
    }

}
