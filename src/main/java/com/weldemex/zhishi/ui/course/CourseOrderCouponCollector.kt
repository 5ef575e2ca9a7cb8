/*
 * When the server returns a non-empty coupon list, its first coupon becomes both the recommended
 * coupon and the current selection. A null or empty list leaves both unset.
 */
package com.weldemex.zhishi.ui.course

import com.weldemex.module_core.bean.ChoiceCouponBean
import com.weldemex.zhishi.ui.course.viewmodel.CourseOrderViewModel
import kotlinx.coroutines.flow.FlowCollector

class CourseOrderCouponCollector(private val viewModel: CourseOrderViewModel) : FlowCollector<ChoiceCouponBean> {
    override suspend fun emit(value: ChoiceCouponBean) {
        value.coupons?.let {
            if (it.size > 0) {
                viewModel.firstCouponBean.value = it[0]
                viewModel.choiceCouponBean.value = it[0]
            }
        }
    }
}
