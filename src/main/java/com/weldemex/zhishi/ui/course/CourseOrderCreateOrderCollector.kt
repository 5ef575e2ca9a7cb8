/*
 * Handles the result of creating an order. A status of "paid" needs no payment, so it shows a
 * toast and closes through paySuccess. Otherwise the order's sn and amount go to wxPay when
 * checkPayPos is 0, and to aliPay for any other value, including null.
 */
package com.weldemex.zhishi.ui.course

import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_core.bean.CreateOrderBean
import com.weldemex.zhishi.ui.course.viewmodel.CourseOrderViewModel
import kotlinx.coroutines.flow.FlowCollector

class CourseOrderCreateOrderCollector(
    private val activity: CourseOrderActivity,
    private val viewModel: CourseOrderViewModel
) : FlowCollector<CreateOrderBean> {
    override suspend fun emit(value: CreateOrderBean) {
        if (value.status == "paid") {
            ToastUtils.showShort("成功加入课程")
            activity.paySuccess()
        } else {
            value.order.run {
                if (viewModel.checkPayPos.value == 0) {
                    viewModel.wxPay(sn, amount)
                } else {
                    viewModel.aliPay(sn, amount)
                }
            }
        }
    }
}
