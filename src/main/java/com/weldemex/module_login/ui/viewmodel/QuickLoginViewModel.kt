/*
 * Handles password login for the one-tap login screen. It checks the agreement box, builds the
 * request from the bound account and password, sends it through LoginRepository, and forwards each
 * successful LoginBean to mLoginData. The steps match LoginViewModel.login, but this ViewModel
 * keeps its own state and flow.
 */
package com.weldemex.module_login.ui.viewmodel

import android.widget.CheckBox

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.LoginRepository
import com.weldemex.module_core.utils.encrypt.XXTEA

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 一键登录页面 ViewModel
 */
class QuickLoginViewModel : BaseViewModel() {
    private val repository: LoginRepository by lazy { InjectorUtil.getLoginRepository() }

    val account = MutableLiveData("")
    val password = MutableLiveData("")
    /**
     * Has no replay, so results emitted while no collector is active are lost.
     */
    private val loginData = MutableSharedFlow<LoginBean>()
    val mLoginData: SharedFlow<LoginBean> = loginData


    /**
     * Returns early with a toast when the agreement is unchecked. Otherwise it reads account and
     * password at call time, so it sends whatever the bound fields hold when tapped.
     */
    fun login(cbAgree: CheckBox) {
        if (!cbAgree.isChecked) {
            ToastUtils.showShort("请先勾选相关协议")
            return
        }
        val params = hashMapOf<String, Any>()
        params["_username"] = account.value!!
        // Sends both the XXTEA/Base64 form and the raw value under separate keys.
        params["encrypt_password"] = XXTEA.encryptToBase64String(password.value, "https://www.learning-site.example/")
        params["_password"] = password.value!!
        launch {
            repository.login(params).asSuccess()
                .bindLoading(this@QuickLoginViewModel)
                .collect(loginData)
        }

    }
}
