package com.weldemex.module_login.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.lifecycleScope
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_login.R
import com.weldemex.module_login.databinding.ActivityLoginBinding
import com.weldemex.module_login.ui.viewmodel.LoginViewModel
import com.weldemex.module_login.utils.CommonUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

/**
 * Login screen: opening it clears any current session, and the collected login result decides
 * whether to bind a mobile number or finish.
 */
@Route(path = "/module_login/login")
class LoginActivity : BaseVMActivity<LoginViewModel, ActivityLoginBinding>() {


    private val layoutId: Int = R.layout.activity_login

    private val fragment: QuickLoginFragment = QuickLoginFragment()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        CommonUtil.setSpannable(this, mBinding.llAgreement.tvAgreement)
        // commitAllowingStateLoss lets the transaction run even after state is saved; the replace
        // can then be lost on restore.
        this.supportFragmentManager.beginTransaction().replace(R.id.content, fragment)
            .commitAllowingStateLoss()

        // Any existing session is cleared each time this screen is built, so every listener of
        // LE_LOGIN_OUT sees a logout even when arriving from a logged-in state.
        UserUtils.getInstance().logout()
        LiveEventBus.get("LE_LOGIN_OUT").post("")
        UserCourseUseCountHelper.loginOut()

    }

    /**
     * Removes the same instance added in initView; it has no effect if that fragment is not
     * attached.
     */
    fun removeQuickLogin() {
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    fun quickLogin(token: String) {
        viewModel.quickLogin(token)
    }

    override fun initListener() {
        mBinding.ivClose.setVisibility(View.INVISIBLE)
        mBinding.tvRegister.setOnClickFastListener {
            MobclickAgent.onEvent(mContext, "Login_Register_an_account")
            viewModel.goToRegister()
        }
        mBinding.ivHide.setOnClickFastListener {
            CommonUtil.showOrHidePw(mBinding.ivHide, mBinding.etPassword)
        }

        mBinding.tvForgetPassword.setOnClickFastListener {
            MobclickAgent.onEvent(mContext, "Forgot_your_password")
            viewModel.goToForgetPw()
        }

        mBinding.tvLoginByCode.setOnClickFastListener {
            viewModel.goToLoginBySmsCode()
        }

        mBinding.ivLoginByWeChat.setOnClickFastListener {
            MobclickAgent.onEvent(mContext, "Login_weixin_login")
            viewModel.loginByWeChat(mBinding.llAgreement.cbCheck.isChecked)
        }

        mBinding.tvLogin.setOnClickFastListener {
            viewModel.login(mBinding.llAgreement.cbCheck)
        }

        mBinding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                setLoginView()

            }
        })
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                setLoginView()
            }
        })
    }

    /**
     * Unlike the button handler, this passes true, so the agreement checkbox state is not
     * consulted.
     */
    fun loginByWeChat() {
        MobclickAgent.onEvent(mContext, "Login_weixin_login")
        viewModel.loginByWeChat(true)
    }

    /**
     * Login stays disabled and dimmed to 0.6 alpha while either the account or password value is
     * empty; it reads the view model's values, not the EditText text directly.
     */
    private fun setLoginView() {
        if (TextUtils.isEmpty(viewModel.account.value) ||
            TextUtils.isEmpty(viewModel.password.value)
        ) {
            mBinding.tvLogin.alpha = 0.6f
            mBinding.tvLogin.isEnabled = false
        } else {
            mBinding.tvLogin.alpha = 1.0f
            mBinding.tvLogin.isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so any value written elsewhere is overwritten when this screen
        // returns to the foreground.
        AsShardPreUtils.getInstant().setBoolPreference("IS_BIND_MOBILE", true)
    }

    override fun onRestart() {
        super.onRestart()
        // Reset when coming back from another activity so a later register navigation can happen
        // again.
        viewModel.isGoRegister = false
    }

    override fun initObserve() {
        LiveEventBus.get("LE_WE_CHAT", String::class.java).observe(this) {
            viewModel.getWechatUnionId(it)
        }
        // Collection starts once CREATED is reached and pauses while the lifecycle is below it.
        lifecycleScope.launchWhenCreated {
            viewModel.mLoginData.collect {
                it.run {
                    // A result without a user falls through to fetching WeChat info instead of
                    // finishing.
                    if (null != it.user) {
                        UserUtils.getInstance().setUser(it)
                        // Users without a mobile number go to the bind page first
                        if (TextUtils.isEmpty(it.user.mobile)) {
                            val params: MutableMap<String, String> = mutableMapOf()
                            // Null avatar and nickname are sent as empty strings so the bind page
                            // always receives both keys.
                            params["LARGE_AVATAR"] = it.user.largeAvatar ?: ""
                            params["USER_NAME"] = it.user.nickname ?: ""
                            PageJumpUtil.goTo("/module_login/bind_mobile", params)

                        } else {
                            LiveEventBus.get("LE_LOGIN").post("")
                            finish()
                        }
                    } else {
                        viewModel.getWechatInfo()
                    }

                }
            }
        }

    }
}
