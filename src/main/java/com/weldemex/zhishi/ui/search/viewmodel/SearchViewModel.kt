/*
 * Fetches the hot tags from the home repository and republishes them through a shared flow, and
 * also holds search text and a history flag as LiveData.
 */
package com.weldemex.zhishi.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.HotTagsBean
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SearchViewModel : BaseViewModel() {

    private val homeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    val haveHis = MutableLiveData<Boolean>()

    val searchText = MutableLiveData<String>("")

    /**
     * This flow has no replay, so tags emitted before a collector subscribes are lost and
     * getHotTags must run after collection starts.
     */
    private val _hotTags = MutableSharedFlow<HotTagsBean>()

    val mHotTags: SharedFlow<HotTagsBean> = _hotTags

    fun getHotTags() {
        launch {
            homeRepository.getHotTags().asSuccess().bindLoading(this@SearchViewModel, false)
                .collect(_hotTags)
        }
    }

}
