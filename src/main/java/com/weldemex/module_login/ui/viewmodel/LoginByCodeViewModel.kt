/*
 * Runs a login screen that signs users in either with an SMS code or through WeChat, calling the
 * login repository inside coroutines started by launch. Login and SMS results pass through
 * asSuccess and are emitted to the public SharedFlows for the screen to collect. WeChat sign-in
 * takes several calls in order: loginByWeChat sends the auth request, then getWechatUnionId
 * receives the returned code and stores openId, unionId and accessToken, which getWechatInfo needs
 * to register the user. Set csrfToken before any call that sends it.
 */
package com.weldemex.module_login.ui.viewmodel

import android.widget.CheckBox

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.bean.SmsCodeBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.http.repository.LoginRepository
import com.tencent.mm.opensdk.modelmsg.SendAuth

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LoginByCodeViewModel : BaseViewModel() {
    private val repository: LoginRepository by lazy { InjectorUtil.getLoginRepository() }
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    val mobile = MutableLiveData("")
    val smsCode = MutableLiveData("")
    var openId: String? = ""
    var unionId: String? = ""
    var accessToken: String? = ""
    var csrfToken = ""

    /**
     * A MutableSharedFlow created with defaults has no replay, so a result emitted while nothing
     * is collecting is dropped.
     */
    private val _smsCodeData = MutableSharedFlow<SmsCodeBean>()
    val mSmsCodeData: SharedFlow<SmsCodeBean> = _smsCodeData

    private val _loginData = MutableSharedFlow<LoginBean>()
    val mLoginData: SharedFlow<LoginBean> = _loginData

    fun getCode() {
        launch {
            // The !! throws only if mobile was set to null; because it starts as an empty string,
            // an unfilled number is still sent.
            repository.getSmsCode(mobile.value!!).asSuccess().collect { _smsCodeData.emit(it) }
        }
    }

    fun loginBySmsCode(cbAgree: CheckBox) {
        // If the agreement box is unchecked, a toast is shown and no request is made.
        if (!cbAgree.isChecked) {
            ToastUtils.showShort("请先勾选相关协议")
            return
        }
        val mParams = HashMap<String, Any>()
        mParams["mobile"] = mobile.value!!
        mParams["code"] = smsCode.value!!
        // csrfToken stays empty unless the caller assigns it first.
        mParams["csrf_token"] = csrfToken
        launch {
            repository.loginBySmsCode(mParams).asSuccess().bindLoading(this@LoginByCodeViewModel).collect { _loginData.emit(it) }
        }
    }

    fun getWechatUnionId(code: String) {
        launch {
            repository.getWechatUnionId(code).collect {
                // All three fields are overwritten, even with null, on every response.
                openId = it["openid"]
                unionId = it["unionid"]
                accessToken = it["access_token"]
                // Without a unionid no login is attempted, though openId and accessToken are still
                // kept for getWechatInfo.
                unionId?.run {
                    val params = HashMap<String, Any>()
                    params["type"] = "weixinmob"
                    params["id"] = this
                    repository.loginByWechat(params).bindLoading(this@LoginByCodeViewModel).asSuccess().collect { _loginData.emit(it) }
                }
            }
        }
    }

    fun getWechatInfo() {
        launch {
            // These !! throw if getWechatUnionId has not yet stored a token and openid.
            repository.getWechatInfo(accessToken!!, openId!!).collect {
                val nickName = it["nickname"]
                nickName?.run {
                    val params = HashMap<String, Any>()
                    params["type"] = "weixinmob"
                    params["id"] = unionId!!
                    params["name"] = nickName
                    // The cast throws if headimgurl is missing or not a String.
                    params["avatar"] = it["headimgurl"] as String
                    params["csrf_token"] = csrfToken

                    repository.registerByWechat(params).asSuccess().collect { loginData ->
                        _loginData.emit(loginData)
                    }
                }
            }
        }

    }

    fun loginByWeChat(cbAgree: CheckBox) {
        if (!cbAgree.isChecked) {
            ToastUtils.showShort("请先勾选相关协议")
            return
        }
        if (!MyApp.instance.mWxapi.isWXAppInstalled) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再登录")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "com.weldemex.zhishi"
        // The auth code from WeChat does not come back here; it must be passed to
        // getWechatUnionId.
        MyApp.instance.mWxapi.sendReq(req)
    }

}
