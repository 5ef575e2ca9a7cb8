/*
 * Holds the token for one pushed coupon and uses it to load that coupon's details or claim it
 * through the home repository. getCouponDetails sends the repository result through asSuccess and
 * bindLoading, then re-emits each value into a shared flow that screens observe. Both calls read
 * token at launch time, so callers set it first.
 */
package com.weldemex.zhishi.ui.mine.coupon.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.PushCouponDetailBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PushCouponViewModel : BaseViewModel() {
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    /**
     * Empty until a caller assigns it; both requests send whatever value it holds when they run.
     */
    var token: String = ""
    /**
     * Built with no replay and no buffer, so emit suspends until current collectors take the
     * value, and a value emitted with no collector is lost; collect mCouponForOrder before calling
     * getCouponDetails.
     */
    private val _couponForOrder = MutableSharedFlow<PushCouponDetailBean>()
    val mCouponForOrder: SharedFlow<PushCouponDetailBean> = _couponForOrder


    /**
     *  详情
     */
    fun getCouponDetails(isLoading: Boolean = true) {
        launch {
            val request = hashMapOf<String, String>()
            request["token"] = token
            // The token goes in as the single "token" entry of the request map; isLoading is
            // passed on to bindLoading with the view model.
            homeRepository.getCouponDetails(request).asSuccess().bindLoading(this@PushCouponViewModel, isLoading)
                .collect {
                    _couponForOrder.emit(it)
                }
        }
    }

    /**
     * 领取优惠券
     */
    fun getCoupon() {
        launch {
            // The token is passed directly here rather than in a map as for the details request.
            homeRepository.getCoupon(token).asSuccess().collect {

            }
        }
    }

}
