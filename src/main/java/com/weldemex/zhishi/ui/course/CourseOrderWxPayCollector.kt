/*
 * Passes each WxPayBean from the view model's mWxPay flow back to viewModel.toWxPay.
 */
package com.weldemex.zhishi.ui.course

import com.weldemex.module_core.bean.WxPayBean
import com.weldemex.zhishi.ui.course.viewmodel.CourseOrderViewModel
import kotlinx.coroutines.flow.FlowCollector

class CourseOrderWxPayCollector(private val viewModel: CourseOrderViewModel) : FlowCollector<WxPayBean> {
    override suspend fun emit(value: WxPayBean) {
        viewModel.toWxPay(value)
    }
}
