/*
 * Backs the password-reset screen, with phone, code and new-password fields. getCode requests a
 * reset code and forwards it to mSmsCodeData. changePw requires the agreement box to be ticked. It
 * then sends the three fields together with csrfToken, and the result goes to mChangePwData.
 */
package com.weldemex.module_login.ui.viewmodel

import android.text.TextUtils
import android.widget.CheckBox
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.bean.SmsCodeBean
import com.weldemex.module_core.http.InjectorUtil
import java.util.HashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ForgetPasswordViewModel : BaseViewModel() {
    private val repository by lazy { InjectorUtil.getLoginRepository() }
    val phone = MutableLiveData("")//手机号
    val smsCode = MutableLiveData("")//验证码
    val password = MutableLiveData("")//新密码

    /**
     * Sent with every changePw request; it stays empty unless the caller assigns it first.
     */
    var csrfToken = ""

    private val smsCodeData = MutableSharedFlow<SmsCodeBean>()
    val mSmsCodeData: SharedFlow<SmsCodeBean> = smsCodeData

    /**
     * Typed as Any, so collectors only learn that the change succeeded, not any particular
     * payload.
     */
    private val changePwData = MutableSharedFlow<Any>()
    val mChangePwData: SharedFlow<Any> = changePwData

    fun getCode() {
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtils.showShort("请输入手机号码")
        } else {
            launch {
                repository.forgetPwSmsCode(phone.value!!).asSuccess().collect(smsCodeData)
            }
        }
    }

    fun changePw(cbAgree: CheckBox) {
        // The agreement box is the only input changePw checks, and the text fields are read as
        // they are.
        if (!cbAgree.isChecked) {
            ToastUtils.showShort("请先勾选相关协议")
        } else {
            val map = HashMap<String, Any>()
            map["mobile"] = phone.value!!
            map["code"] = smsCode.value!!
            map["csrf_token"] = csrfToken
            map["password"] = password.value!!
            launch {
                // bindLoading is given this ViewModel, which ties the request to this screen's
                // loading state while the flow runs.
                repository.changePw(map).asSuccess().bindLoading(this@ForgetPasswordViewModel).collect(changePwData)
            }
        }
    }
}
