/*
 * Loads the coupon list from the home repository on demand. It re-emits what that flow yields on
 * mCouponData for the screen to collect.
 */
package com.weldemex.zhishi.ui.mine.coupon.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_core.bean.CouponBean
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CouponViewModel : BaseViewModel() {
    private val repository by lazy {
        InjectorUtil.getHomeRepository()
    }
    private val couponData = MutableSharedFlow<CouponBean>()
    val mCouponData: SharedFlow<CouponBean> = couponData
    /**
     * Passes false as the loading flag. Emits into a no-replay flow, so results reach only
     * collectors that are already subscribed.
     */
    fun getCouponData() = launch {
        repository.getCoupons().asSuccess()
            .bindLoading(this@CouponViewModel,false).collect {
                couponData.emit(it)
            }
    }
}
