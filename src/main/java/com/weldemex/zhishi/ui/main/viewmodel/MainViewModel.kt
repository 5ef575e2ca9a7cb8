/*
 * Fetches course rows, a version check result and base info, and publishes each through its own
 * shared flow. Each public function launches a coroutine, calls a repository, and forwards the
 * results into a private MutableSharedFlow exposed read-only. These flows have no replay, so
 * collectors must subscribe before the call or they miss the values.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import com.alibaba.fastjson.JSON
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.weldemex.module_core.bean.FilterRowsBean
import com.weldemex.module_core.bean.UpLoadBean
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MainViewModel: BaseViewModel() {

    /**
     * Created lazily, so the repository is obtained on the first request.
     */
    private val onlineRepository by lazy { InjectorUtil.getOnlineRepository()  }

    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * Both are read and turned into strings on every getFilterRows call, so set them before
     * calling it.
     */
    var pageSize = 1
    var pageIndex = 1

    private val courseData = MutableSharedFlow<FilterRowsBean>()
    val mCourseData : SharedFlow<FilterRowsBean> = courseData

    private val _versionCheck = MutableSharedFlow<UpLoadBean>()
    val mVersionCheck : SharedFlow<UpLoadBean> = _versionCheck

    private val _saasBaseInfoAddCourse = MutableSharedFlow<AiSaasBaseInfoBean>()
    val mVipInfo : SharedFlow<AiSaasBaseInfoBean> = _saasBaseInfoAddCourse

    fun getFilterRows() = launch {
        val inputFilterRowsBean = InputFilterRowsBean(
            appKey = "544285caf1315c41",
            sign = "NTQ5N2JmYWEzNzkyZTkyZGQxODVjZjQwODJkNDZlNjVhMTYwMGJmY2JkNzFiZGU1OWE4ZWE2MjY4NzgyMmE2Zg==",
            worksheetId = "66592a083b719ef36a889dcd",
            viewId = "66592a083b719ef36a889ddb",
            listType =  "1",
            pageSize = pageSize.toString(),
            pageIndex = pageIndex.toString(),
            null
        )
        // The request body is the bean serialized to a JSON string.
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            JSON.toJSONString(inputFilterRowsBean)
        )
        // Each item from the repository flow is emitted into courseData.
        onlineRepository.getFilterRows(body).collect(courseData)
    }

    fun versionCheck() = launch {
        homeRepository.versionCheck().asSuccess().collect(_versionCheck)
    }

    fun getSaasBaseInfo() = launch {
        // Responses whose data is null are dropped and nothing is emitted for them.
        homeRepository.getSaasBaseInfo().collect{ it.data?.let { data -> _saasBaseInfoAddCourse.emit(data) } }
    }
}
