/*
 * Runs a one-tap phone-number login page through the UMVerify SDK inside a fragment and sends its
 * outcomes to the hosting LoginActivity. initView creates the helper and its token listener first,
 * then builds the page config and click handlers, and requests the token last, because each later
 * step dereferences the helper that initSdk assigns. A successful token goes to
 * LoginActivity.quickLogin. A failure or the "other method" link calls removeQuickLogin. The
 * WeChat button calls loginByWeChat only after the agreement checkbox has been reported checked.
 * The SDK click callback writes mIsChecked, and the WeChat button reads it.
 */
package com.weldemex.module_login.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_login.R
import com.weldemex.module_login.databinding.FragmentQuickLoginBinding
import com.weldemex.module_login.quicklogin.AuthPageConfig
import com.weldemex.module_login.quicklogin.BaseUIConfig
import com.weldemex.module_login.ui.viewmodel.QuickLoginViewModel
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import org.json.JSONException
import org.json.JSONObject

class QuickLoginFragment(

) : BaseVMFragment<QuickLoginViewModel, FragmentQuickLoginBinding>() {

    /**
     * The listener, helper and page config are created once in initView and shared by every
     * callback below; the callbacks use them with !! or ?. on each call.
     */
    private var mTokenResultListener: UMTokenResultListener? = null
    private var mPhoneNumberAuthHelper: UMVerifyHelper? = null
    private var mUIConfig: AuthPageConfig? = null

    /** 记录授权页协议勾选框的状态 */
    private var mIsChecked = false

    /**
     * The order matters: BaseUIConfig.init receives the helper, so initSdk must run first, and
     * initUIConfig dereferences the helper with !!.
     */
    override fun initView(savedInstanceState: Bundle?) {

        initSdk()
        mUIConfig = BaseUIConfig.init(
            BaseUIConfig.UI_TYPE.FULL_PORT,
            activity,
            mPhoneNumberAuthHelper
        )
        initUIConfig()
        mUIConfig?.configAuthPage()

        // The token is requested only after the page and its handlers are configured; the result
        // arrives asynchronously in mTokenResultListener.
        mPhoneNumberAuthHelper!!.getLoginToken(context, 5000)
    }

    override fun initListener() {

    }

    override fun initObserve() {

    }

    private fun initSdk() {
        mTokenResultListener = object : UMTokenResultListener {
            // The SDK result is parsed from JSON. Code 600001 is only logged, and only 600000
            // passes the token on. Any exception from parsing or from the hand-off is printed and
            // swallowed.
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet: UMTokenRet? = UMTokenRet.fromJson(s)
                    if ("600001" == tokenRet?.getCode()) {
                        Log.i("TAG", "唤起授权页成功：" + s)
                    }
                    if ("600000" == tokenRet?.getCode()) {
                        Log.i("TAG", "唤起授权页成功：" + s + "======" + tokenRet!!.getToken())
                        val activity = activity
                        // The login page is closed only when the host is a LoginActivity; in every
                        // case with code 600000 the UI config is still released.
                        if (activity is LoginActivity) {
                            activity.quickLogin(tokenRet.token)
                            mPhoneNumberAuthHelper?.quitLoginPage()
                        }
                        mUIConfig?.release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On failure the page is closed and the activity falls back to its non-quick login, so
            // the user is never left on a dead page.
            override fun onTokenFailed(s: String) {
                Log.e(javaClass.getSimpleName(), "获取token失败：" + s)
                mPhoneNumberAuthHelper!!.quitLoginPage()
                val activity = activity
                if (activity is LoginActivity) {
                    activity.removeQuickLogin()
                }
                mUIConfig?.release()
            }
        }
        // The listener must already be assigned here, because getInstance receives its current
        // value.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(requireContext(), mTokenResultListener)

        //设置密钥信息
        mPhoneNumberAuthHelper?.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")
    }

    private fun initUIConfig() {
        mPhoneNumberAuthHelper!!.setUIClickListener { code, context, jsonString ->
            try {
                val activity = activity
                // Codes without a branch, including 700004, are ignored.
                when (code) {
                    "700000" -> {
                        mPhoneNumberAuthHelper!!.quitLoginPage()
                        if (activity is LoginActivity) {
                            activity.finish()
                        }
                    }

                    "700001" -> {
                        mPhoneNumberAuthHelper!!.quitLoginPage()
                        if (activity is LoginActivity) {
                            activity.removeQuickLogin()
                        }
                    }

                    "700002" -> {
                        // This branch reads the checkbox state but does not store it. org.json
                        // throws JSONException if the key is missing, and the catch below handles
                        // that.
                        val jObj = JSONObject(jsonString)
                        val isChecked = jObj.getBoolean("isChecked")
                        if (!isChecked) {
                            ToastUtils.showShort("请勾选协议条款")
                        }
                    }

                    "700003" -> {
                        // Only this branch updates mIsChecked, which the WeChat button later
                        // checks.
                        val jObj = JSON.parseObject(jsonString)
                        mIsChecked = jObj.getBoolean("isChecked")
                    }

                    "700004" -> {
                    }
                }
            } catch (jSONException: JSONException) {
                jSONException.printStackTrace()
            }
        }
        // 添加切换到其他登录方式
        mPhoneNumberAuthHelper!!.addAuthRegistViewConfig(
            "quick_login_switch_msg",
            UMAuthRegisterViewConfig.Builder().setView(initSwitchView()).setRootViewId(
                0
            ).setCustomInterface { }.build()
        )
    }

    /**
     * 创建其他登录方式的布局View 用于自定义切换到其他登录方式的按钮，你可以自己绑定自己的回调事件
     */
    private fun initSwitchView(): View? {
        // The view is inflated with no parent, so its layout params are set by hand below.
        val switchAccountView = LayoutInflater.from(mContext).inflate(
            R.layout.view_quicklogin_switch, null
        )
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // SizeUtils.dp2px scales by screen density, for example 352dp becomes 1056px at density
        // 3.0. With MATCH_PARENT, the view fills the space between these margins.
        layoutParams.setMargins(0, SizeUtils.dp2px(352f), 0, SizeUtils.dp2px(76f))
        // -1 is RelativeLayout.TRUE, so the rule is turned on.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
        switchAccountView.layoutParams = layoutParams
        switchAccountView.findViewById<View>(R.id.ql_other_tv)!!.setOnClickListener {
            mPhoneNumberAuthHelper!!.quitLoginPage()
            val activity = activity
            if (activity is LoginActivity) {
                activity.removeQuickLogin()
            }
        }
        switchAccountView.findViewById<View>(R.id.ql_wechat_iv)!!.setOnClickListener(View.OnClickListener {
            // mIsChecked stays false until a 700003 callback reports the box as checked.
            if (mIsChecked) {
                mPhoneNumberAuthHelper!!.quitLoginPage()
                val activity = activity
                if (activity is LoginActivity) {
                    activity.loginByWeChat()
                }
            } else {
                ToastUtils.showShort("请先勾选相关协议")
            }
        })
        return switchAccountView
    }

}
