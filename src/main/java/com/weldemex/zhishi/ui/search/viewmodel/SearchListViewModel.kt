/*
 * Sends search requests built from the current search text and paging values, and forwards the
 * repository's course or live results into two shared flows that the screen collects. Each search
 * method builds its own parameter map and launches its own coroutine, so the two searches run
 * independently.
 */
package com.weldemex.zhishi.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.SearchCourseBean
import com.weldemex.module_core.bean.SearchLiveBean
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SearchListViewModel : BaseViewModel() {

    private val homeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    val searchText = MutableLiveData<String>("")

    /**
     * This flow has no replay, so results emitted while nothing is collecting are dropped, and
     * collectors must subscribe before searchCourses runs.
     */
    private val _searchCourse = MutableSharedFlow<SearchCourseBean>()

    val mSearchCourse: SharedFlow<SearchCourseBean> = _searchCourse

    private val _searchLive = MutableSharedFlow<SearchLiveBean>()

    val mSearchLive: SharedFlow<SearchLiveBean> = _searchLive

    /**
     * offset and limit are read only when a request map is built, so changing them affects the
     * next search, not one already in flight.
     */
    var offset = 0

    var limit = 100

    fun searchCourses() {
        val map = hashMapOf<String, Any>()
        // A null search text is sent as an empty string rather than omitted.
        map["search"] = searchText.value ?: ""
        map["type"] = "normal"
        map["offset"] = offset
        map["limit"] = limit
        // The map is filled before launch, so the request uses the values from call time.
        launch {
            homeRepository.searchCourses(map).asSuccess().bindLoading(this@SearchListViewModel, false)
                .collect(_searchCourse)
        }
    }

    fun searchLive() {
        val map = hashMapOf<String, Any>()
        map["search"] = searchText.value ?: ""
        map["type"] = "normal"
        map["offset"] = offset
        map["limit"] = limit
        launch {
            homeRepository.searchLive(map).asSuccess().bindLoading(this@SearchListViewModel, false)
                .collect(_searchLive)
        }
    }

}
