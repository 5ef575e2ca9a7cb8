/*
 * Holds the old VIP page's membership as one MutableLiveData, empty until some caller sets or
 * posts a HomeVipData on it.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_core.bean.HomeVipData

/** The old VIP page's model: the membership its layout (fragment_main_vip_old) shows. */
class MainVipViewModel : BaseViewModel() {
    val vipDataLiveData = MutableLiveData<HomeVipData>()
}
