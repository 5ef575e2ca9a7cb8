/*
 * Runs the registration screen's logic: it checks the input held in the LiveData fields, calls
 * LoginRepository, and sends the results to the screen through shared flows. Phone registration
 * requests an SMS code with getCode, then submits mobile, code, password and csrfToken with
 * register. WeChat registration first sends an auth request through the app's WeChat API. A code
 * later passed to getWechatUnionId stores openId, unionId and accessToken. getWechatInfo then uses
 * those values to register, and emits the result on the same flow as phone registration. csrfToken
 * is read when each request is built, so it must be set before register or the WeChat chain runs.
 */
package com.weldemex.module_login.ui.viewmodel

import android.text.TextUtils
import android.widget.CheckBox
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.bean.SmsCodeBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.LoginRepository
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RegisterViewModel : BaseViewModel() {

    /**
     * Created on first use, so nothing reaches the injector until a request is made.
     */
    private val repository: LoginRepository by lazy {
        InjectorUtil.getLoginRepository()
    }

    val mobile: MutableLiveData<String> = MutableLiveData("")
    val smsCode: MutableLiveData<String> = MutableLiveData("")
    val password: MutableLiveData<String> = MutableLiveData("")

    /**
     * These three are written by getWechatUnionId and read later by getWechatInfo, which relies on
     * that order.
     */
    var openId: String? = ""
    var unionId: String? = ""
    private var accessToken: String? = ""
    var csrfToken: String = ""

    /**
     * A MutableSharedFlow with no replay makes emit suspend until current collectors take the
     * value. Values emitted while nothing collects are dropped, so the screen must be collecting
     * before a request finishes.
     */
    private val smsCodeData: MutableSharedFlow<SmsCodeBean> = MutableSharedFlow()
    val mSmsCodeData: SharedFlow<SmsCodeBean> = smsCodeData

    private val registerData: MutableSharedFlow<LoginBean> = MutableSharedFlow()
    val mRegisterData: SharedFlow<LoginBean> = registerData

    fun goToLoginBySmsCode() {
        PageJumpUtil.goTo("/module_login/login_by_sms_code")
    }

    fun getCode() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one stops the request
        // before any coroutine starts.
        if (TextUtils.isEmpty(mobile.value)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        launch {
            repository.getSmsCode(mobile.value!!)
                .asSuccess()
                .collect(smsCodeData)
        }
    }

    fun register(cbAgree: CheckBox) {
        // Only the agreement box is checked here. The text fields are read later, inside the
        // coroutine.
        if (!cbAgree.isChecked) {
            ToastUtils.showShort("请先勾选相关协议")
            return
        }
        launch {
            // These map keys are the fields sent to repository.register.
            val map = HashMap<String, Any>()
            map["mobile"] = mobile.value!!
            map["code"] = smsCode.value!!
            map["csrf_token"] = csrfToken
            map["password"] = password.value!!
            repository.register(map)
                .asSuccess()
                .collect(registerData)
        }

    }

    fun registerByWeChat(cbAgree: CheckBox) {
        if (!cbAgree.isChecked) {
            ToastUtils.showShort("请先勾选相关协议")
            return
        }
        // Stops with a toast when WeChat is missing, so sendReq is only reached with the app
        // present.
        if (!MyApp.getInstance().mWxapi.isWXAppInstalled) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再登录")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state value goes out with the request, along with the scope above.
        req.state = "com.weldemex.zhishi"
        MyApp.getInstance().mWxapi.sendReq(req)
    }

    fun getWechatUnionId(code: String) {
        launch {
            repository.getWechatUnionId(code)
                .collect(object : FlowCollector<HashMap<String, String>> {
                    override suspend fun emit(value: HashMap<String, String>) {
                        openId = value["openid"]
                        unionId = value["unionid"]
                        accessToken = value["access_token"]
                        // The profile lookup runs only when a unionid came back. Without one, the
                        // chain ends here and nothing is emitted.
                        unionId?.let {
                            getWechatInfo()
                        }
                    }
                })
        }
    }

    private fun getWechatInfo() {
        launch {
            repository.getWechatInfo(accessToken!!, openId!!)
                .collect(object : FlowCollector<HashMap<String, Any>> {
                    override suspend fun emit(value: HashMap<String, Any>) {
                        val nickname = value["nickname"]
                        // Registration only goes ahead when the profile includes a nickname.
                        // Otherwise the screen gets no result.
                        nickname?.let {
                            val map = HashMap<String, Any>()
                            map["type"] = "weixinmob"
                            map["id"] = unionId!!
                            map["name"] = nickname
                            map["avatar"] = value["headimgurl"] as String
                            map["csrf_token"] = csrfToken
                            repository.registerByWechat(map)
                                .asSuccess()
                                .collect(object : FlowCollector<LoginBean> {
                                    override suspend fun emit(value: LoginBean) {
                                        // Shows a toast only when a user comes back. The result
                                        // is then sent to registerData.
                                        if (value.user != null) {
                                            ToastUtils.showShort("注册成功")
                                        }
                                        // Emits every value that reaches this collector, whether
                                        // or not a user is present, so the screen handles both
                                        // cases.
                                        registerData.emit(value)
                                    }
                                })
                        }

                    }
                })
        }
    }
}
