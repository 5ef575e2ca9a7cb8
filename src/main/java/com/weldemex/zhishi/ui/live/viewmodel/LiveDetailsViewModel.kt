/*
 * Loads one live room's details from the home repository and republishes each successful result on
 * a shared flow that the screen collects.
 */
package com.weldemex.zhishi.ui.live.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.module_core.bean.ZLive
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LiveDetailsViewModel : BaseViewModel() {
    private val repository by lazy { InjectorUtil.getHomeRepository() }
    /**
     * This flow has no replay buffer, so a LiveBean emitted before a collector subscribes is not
     * delivered to that collector.
     */
    private val liveData = MutableSharedFlow<LiveBean>()
    val mLiveData: SharedFlow<LiveBean> = liveData
    var data: ZLive? = null

    fun getLiveDetail(id: String) {
        launch {
            repository.getLiveDetail(id)
                .asSuccess()
                .bindLoading(this@LiveDetailsViewModel, false)
                .collect(liveData)
        }
    }
}
