/*
 * Fetches the latest version info from HomeRepository and publishes it through a read-only
 * SharedFlow that SplashActivity collects.
 */
package com.weldemex.zhishi.ui.splash.viewmodel

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.VersionBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SplashViewModel : BaseViewModel() {
    private val repository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * With no replay, a value emitted while nobody collects is dropped, so the activity must
     * already be collecting for the result to reach it.
     */
    private val versionData = MutableSharedFlow<VersionBean>()
    val mVersionData: SharedFlow<VersionBean> = versionData
    fun checkVersion() {
        launch {
            repository.checkVersion().asSuccess()
                .bindLoading(this@SplashViewModel, false)
                .collect(versionData)
        }
    }

}
