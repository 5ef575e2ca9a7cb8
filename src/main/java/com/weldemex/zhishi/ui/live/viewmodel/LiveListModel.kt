/*
 * Loads the current live list and pages of past lives, publishing them on two separate shared
 * flows. getLiveList resets paging and fetches the live list together with history page 0.
 * getHistoryLiveList advances offset to fetch the next history page.
 */
package com.weldemex.zhishi.ui.live.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.LiveHistoryBean
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip

class LiveListModel : BaseViewModel() {
    private val repository by lazy { InjectorUtil.getHomeRepository() }
    private val liveData = MutableSharedFlow<LiveHistoryBean>()
    val mLiveData: SharedFlow<LiveHistoryBean> = liveData
    private val historyData = MutableSharedFlow<LiveHistoryBean>()
    val mHistoryData: SharedFlow<LiveHistoryBean> = historyData
    var offset = 0

    fun getLiveList() {
        offset = 0
        launch {
            repository.getLiveList()
                .asSuccess()
                .bindLoading(this@LiveListModel, false)
                .zip(repository.getHistoryLiveList(0).asSuccess()) { live, history ->
                    liveData.emit(live)
                    historyData.emit(history)
                }
                .collect()
        }
    }

    fun getHistoryLiveList() {
        // After getLiveList has requested 0, the first call here requests 1 and the next requests
        // 2.
        offset++
        launch {
            repository.getHistoryLiveList(offset)
                .asSuccess()
                .bindLoading(this@LiveListModel, false)
                .collect(historyData)
        }
    }
}
