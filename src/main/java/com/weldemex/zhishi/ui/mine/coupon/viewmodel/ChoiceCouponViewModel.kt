/*
 * Fetches the coupons that can be applied to one order and publishes each result on a shared flow
 * for the screen to collect.
 */
package com.weldemex.zhishi.ui.mine.coupon.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_core.bean.ChoiceCouponBean
import com.weldemex.module_core.bean.Coupon
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ChoiceCouponViewModel : BaseViewModel() {
    private val homeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }
    /**
     * targetType, targetId and totalPrice are sent as the request parameters, so they must be set
     * before getCouponForOrder is called.
     */
    var targetType = ""
    var targetId = ""
    var totalPrice = ""
    var couponId: String = ""
    val choiceCouponBean = MutableLiveData<Coupon>()
    /**
     * This MutableSharedFlow has no replay, so a result emitted while nothing is collecting is
     * dropped. The screen must subscribe before it starts the request.
     */
    private val _couponForOrder = MutableSharedFlow<ChoiceCouponBean>()
    val mCouponForOrder: SharedFlow<ChoiceCouponBean> = _couponForOrder
    fun getCouponForOrder(isLoading: Boolean = true) = launch {
        val map = HashMap<String, String>().apply {
            put("targetType",targetType)
            put("targetId", targetId)
            put("totalPrice", totalPrice)
        }
        homeRepository.getCouponForOrder(map).asSuccess()
            .bindLoading(this@ChoiceCouponViewModel,isLoading).collect {
                _couponForOrder.emit(it)
            }
    }
}
