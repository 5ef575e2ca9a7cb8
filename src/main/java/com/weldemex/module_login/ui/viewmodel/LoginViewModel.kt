/*
 * Drives the login screen. It checks the agreement checkbox, starts password, one-tap or WeChat
 * login through LoginRepository, and pushes each successful LoginBean into a shared flow that the
 * screen collects. WeChat login runs in steps. loginByWeChat sends an auth request, and the auth
 * code that comes back later goes to getWechatUnionId. That method stores openId, unionId and
 * accessToken, then logs in by unionId. getWechatInfo reads those stored values, so it must run
 * after them. isGoRegister, set when leaving for the register page, makes getWechatUnionId ignore
 * later codes.
 */
package com.weldemex.module_login.ui.viewmodel

import android.widget.CheckBox

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.LoginRepository
import com.weldemex.module_core.utils.encrypt.XXTEA
import com.tencent.mm.opensdk.modelmsg.SendAuth

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 登录页面 ViewModel
 */
class LoginViewModel : BaseViewModel() {
    /**
     * Created on first use, so the repository is looked up only when a request is made.
     */
    private val repository: LoginRepository by lazy { InjectorUtil.getLoginRepository() }

    val account = MutableLiveData("")
    val password = MutableLiveData("")
    /**
     * Has no replay, so a LoginBean emitted while nothing collects mLoginData is dropped; screens
     * see it only through the read-only mLoginData.
     */
    private val loginData = MutableSharedFlow<LoginBean>()
    val mLoginData: SharedFlow<LoginBean> = loginData

    /**
     * These three are filled from the getWechatUnionId response and become null when a key is
     * missing from it.
     */
    var openId: String? = ""
    var unionId: String? = ""
    var accessToken: String? = ""

    /**
     * Sent as csrf_token when registering with WeChat info.
     */
    var csrfToken: String = ""

    /**
     * No shown code sets this back to false, so once set it stays set for this ViewModel's
     * lifetime.
     */
    var isGoRegister: Boolean = false


    /**
     * 去注册页面
     */
    fun goToRegister() {
        //标记为已去注册，之后收到微信授权码时不再走微信登录逻辑
        isGoRegister = true
        PageJumpUtil.goTo("/module_login/register")
    }

    /**
     * 去验证码登录页面
     */
    fun goToLoginBySmsCode() {
        PageJumpUtil.goTo("/module_login/login_by_sms_code")
    }

    /**
     * 去忘记密码页面
     */
    fun goToForgetPw() {
        PageJumpUtil.goTo("/module_login/forget_password")
    }


    /**
     * Each check returns early with a toast, so the auth request is sent only when the agreement
     * is checked and WeChat is installed.
     */
    fun loginByWeChat(isChecked: Boolean) {
        if (!isChecked) {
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
        MyApp.instance.mWxapi.sendReq(req)

    }

    fun getWechatUnionId(code: String) {
        //已去注册的，不走微信登录逻辑
        if (isGoRegister) {
            return
        }
        // Logs in only when the response has a unionid; without one, the fields are still stored
        // but nothing is emitted to loginData.
        launch {
            repository.getWechatUnionId(code)
                .collect { response ->
                    openId = response["openid"]
                    unionId = response["unionid"]
                    accessToken = response["access_token"]
                    unionId?.let {
                        val params = hashMapOf<String, Any>()
                        params["type"] = "weixinmob"
                        params["id"] = it
                        repository.loginByWechat(params)
                            .bindLoading(this@LoginViewModel)
                            .asSuccess()
                            .collect(loginData)
                    }
                }
        }
    }

    /**
     * Relies on getWechatUnionId having stored accessToken, openId and unionId earlier. When the
     * info has no nickname, nothing is registered or emitted.
     */
    fun getWechatInfo() {
        launch {
            repository.getWechatInfo(accessToken!!, openId!!).collect {
                val nickname = it["nickname"]
                if (nickname != null) {
                    //用微信信息注册
                    val params = hashMapOf<String, Any>()
                    params["type"] = "weixinmob"
                    params["id"] = unionId!!
                    params["name"] = nickname
                    // The avatar value is cast to String before it is sent as the profile picture.
                    params["avatar"] = it["headimgurl"] as String
                    params["csrf_token"] = csrfToken
                    repository.registerByWechat(params).asSuccess()
                        .collect(loginData)
                }
            }
        }
    }


    /**
     * 用账号密码去登录
     */
    fun login(cbAgree: CheckBox) {
        if (!cbAgree.isChecked) {
            ToastUtils.showShort("请先勾选相关协议")
            return
        }
        val params = hashMapOf<String, Any>()
        params["_username"] = account.value!!
        // The password is XXTEA-encrypted and Base64-encoded with the given key, and is sent
        // alongside the other login fields.
        params["encrypt_password"] = XXTEA.encryptToBase64String(password.value, "https://www.learning-site.example/")
        params["_password"] = password.value!!
        launch {
            // Only results that asSuccess lets through reach loginData, where the screen receives
            // them.
            repository.login(params).asSuccess()
                .bindLoading(this@LoginViewModel)
                .collect(loginData)
        }
    }

    /**
     * 一键登录
     */
    fun quickLogin(token: String) {
        // Unlike the other logins, this has no agreement check and no loading binding; the token
        // is passed as given.
        launch {
            repository.quickLogin(token).asSuccess().collect(loginData)
        }
    }
}
