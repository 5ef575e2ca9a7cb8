/*
 * Fetches one page of JigouListBean data from the repository and republishes it through a shared
 * flow. getJigouList builds the offset and limit parameters and starts a coroutine with launch. It
 * passes the repository flow through asSuccess and bindLoading, then emits each result into
 * _jigouList, which mjigouList exposes read-only.
 */
package com.weldemex.zhishi.ui.jigou.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.JigouListBean
import com.weldemex.module_core.http.InjectorUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class JigouListViewModel : BaseViewModel() {
    private val jigouRepository by lazy { InjectorUtil.getJigouRepository() }
    /**
     * There is no replay or buffer, so a result emitted while nothing collects mjigouList is
     * dropped.
     */
    private val _jigouList = MutableSharedFlow<JigouListBean>()
    val mjigouList: SharedFlow<JigouListBean> = _jigouList


    fun getJigouList(
        offset: Int,
        isShowLoading: Boolean = false,
    ) {
        val params = HashMap<String, Any>()

        params["offset"] = offset
        // The page size is fixed at 20, so callers choose only the offset.
        params["limit"] = 20

        launch {
            jigouRepository.getJigouList(params)
                .asSuccess()
                .bindLoading(this@JigouListViewModel, isShowLoading)
                .collect(_jigouList)
        }
    }
}
