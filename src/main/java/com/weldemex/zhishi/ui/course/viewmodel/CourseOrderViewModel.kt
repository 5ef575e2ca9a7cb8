/*
 * Backs the course order screen. It fetches coupons usable for a course, creates an order with the
 * coupon the user picked, then requests Alipay or WeChat Pay parameters for that order. The usual
 * sequence is getCouponForOrder, then setting choiceCouponBean, createOrder, aliPay or wxPay with
 * the returned order id, and finally toWxPay. Results leave through SharedFlows with no replay, so
 * the screen must be collecting before it calls a method, or the result is lost.
 */
package com.weldemex.zhishi.ui.course.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncodeUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.AliPayBean
import com.weldemex.module_core.bean.ChoiceCouponBean
import com.weldemex.module_core.bean.Coupon
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.bean.CreateOrderBean
import com.weldemex.module_core.bean.WxPayBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The order of one course: [CourseOrderDialogViewModel] narrowed to a course (targetType and pay body "course").
 */
class CourseOrderViewModel : BaseViewModel() {
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    val courseDataLiveData = MutableLiveData<CourseData>()
    /**
     * This is the selected payment option's index and starts at the first option.
     */
    val checkPayPos = MutableLiveData(0)
    // 优惠券，展示列表第一位
    val firstCouponBean = MutableLiveData<Coupon>()
    // 用户选中的优惠券
    val choiceCouponBean = MutableLiveData<Coupon>()

    /**
     * A MutableSharedFlow with default settings keeps no value, so an emission with no collector
     * is dropped.
     */
    private val _couponForOrder = MutableSharedFlow<ChoiceCouponBean>()
    val mCouponForOrder: SharedFlow<ChoiceCouponBean> = _couponForOrder
    private val _createOrder = MutableSharedFlow<CreateOrderBean>()
    val mCreateOrder: SharedFlow<CreateOrderBean> = _createOrder
    private val _aliPay = MutableSharedFlow<AliPayBean>()
    val mAliPay: SharedFlow<AliPayBean> = _aliPay
    private val _wxPay = MutableSharedFlow<WxPayBean>()
    val mWxPay: SharedFlow<WxPayBean> = _wxPay

    fun getCouponForOrder(targetId: String, totalPrice: String) {
        val mMap = hashMapOf<String, Any>("targetType" to "course", "targetId" to targetId, "totalPrice" to totalPrice)
        launch {
            homeRepository.getCouponForOrder(mMap).asSuccess().bindLoading(this@CourseOrderViewModel).collect(_couponForOrder)
        }
    }

    fun createOrder(targetId: String, totalPrice: String) {
        // With no coupon chosen, couponCode is sent as "".
        val mMap = hashMapOf<String, Any>("targetType" to "course", "targetId" to targetId, "totalPrice" to totalPrice,
            "couponCode" to (choiceCouponBean.value?.code ?: ""))
        launch {
            homeRepository.createOrder(mMap).asSuccess().bindLoading(this@CourseOrderViewModel).collect(_createOrder)
        }
    }

    // 支付宝下单
    fun aliPay(orderId: String, totalAmount: String) {
        val mMap = hashMapOf<String, Any>("body" to "course", "subject" to EncodeUtils.urlDecode("App支付"),
            "out_trade_no" to orderId, "total_amount" to totalAmount)
        launch {
            homeRepository.aliPay(mMap).bindLoading(this@CourseOrderViewModel).collect(_aliPay)
        }
    }

    // 微信下单, amount in yuan converted to fen
    fun wxPay(orderId: String, totalAmount: String) {
        // Yuan become fen with rounding, so float error doesn't lose a fen. For example, "19.99"
        // gives 1998.9999999999998, which rounds to 1999. A non-numeric amount throws here, before
        // any request is made.
        val mMap = hashMapOf<String, Any>("body" to "course", "out_trade_no" to orderId,
            "total_fee" to Math.round(totalAmount.toDouble() * 100).toInt())
        launch {
            homeRepository.wxPay(mMap).bindLoading(this@CourseOrderViewModel).collect(_wxPay)
        }
    }

    // 调用微信支付: the same request as the order dialog's
    fun toWxPay(pay: WxPayBean) = CourseOrderDialogViewModel().toWxPay(pay)
}
