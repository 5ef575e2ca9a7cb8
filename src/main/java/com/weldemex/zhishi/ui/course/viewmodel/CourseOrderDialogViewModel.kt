/*
 * Backs an order dialog for course or VIP purchases. It loads coupons and the user's VIP status,
 * creates an order, fetches Alipay or WeChat payment parameters, and passes WeChat parameters to
 * the WeChat SDK. Each request runs in launch, goes through bindLoading and is collected into a
 * private MutableSharedFlow exposed read-only. These flows have no replay, so the UI must already
 * be collecting before a call, or the result is dropped. Typical order: set the coupon choice,
 * create the order, pay with the returned order id, then call toWxPay for WeChat.
 */
package com.weldemex.zhishi.ui.course.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_common.utils.TaskUtil
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.bean.AliPayBean
import com.weldemex.module_core.bean.ChoiceCouponBean
import com.weldemex.module_core.bean.Coupon
import com.weldemex.module_core.bean.CreateOrderBean
import com.weldemex.module_core.bean.CreateOrderDetailsBean
import com.weldemex.module_core.bean.HomeVipBean
import com.weldemex.module_core.bean.HomeVipData
import com.weldemex.module_core.bean.WxPayBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.utils.JsonUtil
import com.tencent.mm.opensdk.modelpay.PayReq

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CourseOrderDialogViewModel : BaseViewModel() {
    private val homeRepository: HomeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    val courseDataLiveData = MutableLiveData<CreateOrderDetailsBean>()

    val checkPayPos = MutableLiveData(0)
    /**
     * 当前订单的优惠券
     */
    private val _couponForOrder = MutableSharedFlow<ChoiceCouponBean>()
    val mCouponForOrder: SharedFlow<ChoiceCouponBean> = _couponForOrder
    /**
     * 优惠券，展示列表第一位
     */
    val firstCouponBean = MutableLiveData<Coupon>()
    /**
     * 用户选中的优惠券
     */
    val choiceCouponBean = MutableLiveData<Coupon>()
    //用户的vip
    private val _userVip = MutableSharedFlow<HomeVipBean>()
    val mUserVip: SharedFlow<HomeVipBean> = _userVip
    //我的vip
    val myVipLiveData = MutableLiveData<HomeVipData>()

    //创建订单
    private val _createOrder = MutableSharedFlow<CreateOrderBean>()
    val mCreateOrder: SharedFlow<CreateOrderBean> = _createOrder

    private val _aliPay = MutableSharedFlow<AliPayBean>()
    val mAliPay: SharedFlow<AliPayBean> = _aliPay

    private val _wxPay = MutableSharedFlow<WxPayBean>()
    val mWxPay: SharedFlow<WxPayBean> = _wxPay

    /**
     * type is sent as targetType, so one call serves both course and VIP coupon lookups; only
     * results passing asSuccess reach mCouponForOrder.
     */
    fun getCouponForOrder(targetId: String, totalPrice: String, type: String) {
        launch {
            val mMap = HashMap<String, Any>()
            mMap["targetType"] = type
            mMap["targetId"] = targetId
            mMap["totalPrice"] = totalPrice

            homeRepository.getCouponForOrder(mMap)
                .asSuccess()
                .bindLoading(this@CourseOrderDialogViewModel)
                .collect(_couponForOrder)
        }
    }

    fun getUserVip() {
        launch {
            homeRepository.userVip
                .asSuccess()
                .bindLoading(this@CourseOrderDialogViewModel)
                .collect(_userVip)
        }
    }


    fun createOrder(targetId: String, totalPrice: String) {
        val mMap = HashMap<String, Any>()
        mMap["targetType"] = "course"
        mMap["targetId"] = targetId
        mMap["totalPrice"] = totalPrice
        // The coupon is read when this method is called, not when the request runs; with no coupon
        // selected an empty couponCode is sent.
        val code = choiceCouponBean.value?.code ?: ""
        mMap["couponCode"] = code

        launch {
            homeRepository.createOrder(mMap)
                .asSuccess()
                .bindLoading(this@CourseOrderDialogViewModel)
                .collect(_createOrder)
        }
    }
    /**
     * VIP variant: always a one-year purchase, sent as renew when isVip is true and new otherwise.
     */
    fun createOrder(targetId: String, totalPrice: String,isVip:Boolean) {
        val mMap = HashMap<String, Any>()
        mMap["targetType"] = "vip"
        mMap["targetId"] = targetId
        mMap["totalPrice"] = totalPrice
        mMap["buyType"] = if (isVip) "renew" else "new"
        val code = choiceCouponBean.value?.code ?: ""
        mMap["couponCode"] = code

        mMap["unitType"] = "year"
        mMap["duration"] = "1"
        launch {
            homeRepository.createOrder(mMap)
                .asSuccess()
                .bindLoading(this@CourseOrderDialogViewModel)
                .collect(_createOrder)
        }
    }


    /**
     * 支付宝下单
     */
    fun aliPay(orderId: String, totalAmount: String) {
        val mMap = HashMap<String, Any>()

        // Falls back to "course" when no order details were loaded or their type is null; wxPay
        // uses the same rule.
        mMap["body"] = courseDataLiveData.value?.type ?: "course"
        mMap["subject"] = EncodeUtils.urlDecode("App支付")
        mMap["out_trade_no"] = orderId
        mMap["total_amount"] = totalAmount
        launch {
            // Unlike the order and coupon calls, this chain has no asSuccess step, so whatever the
            // repository emits is forwarded to mAliPay.
            homeRepository.aliPay(mMap)
                .bindLoading(this@CourseOrderDialogViewModel)
                .collect(_aliPay)


        }
    }

    /**
     * 微信下单
     */
    fun wxPay(orderId: String, totalAmount: String) {
        val mMap = HashMap<String, Any>()
        mMap["body"] = courseDataLiveData.value?.type ?: "course"
        mMap["out_trade_no"] = orderId
        // amount in yuan converted to fen
        mMap["total_fee"] = Math.round(totalAmount.toDouble() * 100).toInt()

        launch {
            homeRepository.wxPay(mMap)
                .bindLoading(this@CourseOrderDialogViewModel)
                .collect(_wxPay)

        }
    }

    /**
     * 调用微信支付
     */
    fun toWxPay(pay: WxPayBean) {
        // A non-null code marks a failed prepay response; only its message is shown and no payment
        // request is sent.
        if (pay.code != null) {
            ToastUtils.showShort(pay.message)
        } else {
            // Building, signing and sending the request all happen off the main thread.
            TaskUtil.postOnBackgroundThread {
                val req = PayReq().apply {
                    appId = pay.appid
                    nonceStr = pay.nonce_str
                    partnerId = pay.mch_id
                    prepayId = pay.prepay_id
                    packageValue = "Sign=WXPay"
                    // Seconds since the epoch, for example 12345678 ms becomes "12345"; the signed
                    // map reuses this same value.
                    timeStamp = (System.currentTimeMillis() / 1000).toString()
                }
                // The insertion order of this map is the order the fields appear in the signed
                // string.
                val linkedMapOf = linkedMapOf(
                    "appid" to "YOUR_WX_APP_ID",
                    "noncestr" to req.nonceStr,
                    "package" to req.packageValue,
                    "partnerid" to req.partnerId,
                    "prepayid" to req.prepayId,
                    "timestamp" to req.timeStamp
                )

                req.sign = genAppSign(linkedMapOf)

                // Sends the signed request through the app-wide WeChat API instance.
                MyApp.instance.mWxapi.sendReq(req)

            }

        }
    }

    /**
     * Joins each entry as key=value& in iteration order, then appends key= and the key string, and
     * digests the UTF-8 bytes with JsonUtil.getMessageDigest. For example, {a=1, b=2} becomes
     * "a=1&b=2&key=" followed by the key before digesting.
     */
    private fun genAppSign(params: LinkedHashMap<String, String>): String {
        val sb: StringBuilder = StringBuilder()
        for ((key, value) in params) {
            sb.append(key)
            sb.append('=')
            sb.append(value)
            sb.append('&')
        }
        sb.append("key=")
        sb.append("YOUR_WX_API_KEY")

        val appSign: String = JsonUtil.getMessageDigest(sb.toString().toByteArray())

        return appSign
    }


}
