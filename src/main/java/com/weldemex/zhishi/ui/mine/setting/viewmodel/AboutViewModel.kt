/*
 * Runs a version check through the home repository and republishes the result, passed through
 * asSuccess, to the screen via a shared flow. Each versionCheck call collects in a coroutine
 * started by the base class's launch helper.
 */
package com.weldemex.zhishi.ui.mine.setting.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_core.bean.UpLoadBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AboutViewModel : BaseViewModel() {

    private val repository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * This flow has no replay or buffer, so a result emitted while nobody collects mVersionCheck
     * is dropped; subscribe before calling versionCheck.
     */
    private val _versionCheck = MutableSharedFlow<UpLoadBean>()
    val mVersionCheck: SharedFlow<UpLoadBean> = _versionCheck

    fun versionCheck() {
        launch {
            homeRepository.versionCheck().asSuccess().collect(_versionCheck)
        }
    }
}
