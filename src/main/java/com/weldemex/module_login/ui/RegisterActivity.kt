package com.weldemex.module_login.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_login.R
import com.weldemex.module_login.databinding.ActivityRegisterBinding
import com.weldemex.module_login.ui.viewmodel.RegisterViewModel
import com.weldemex.module_login.utils.CommonUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

@Route(path = "/module_login/register")
class RegisterActivity : BaseVMActivity<RegisterViewModel, ActivityRegisterBinding>() {

    private var mLoginData: LoginBean? = null

    var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        val tvAgreement = mBinding.llAgreement.tvAgreement
        CommonUtil.setSpannable(this@RegisterActivity, tvAgreement)
    }

    override fun initListener() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }

        mBinding.ivHide.setOnClickListener {
            CommonUtil.showOrHidePw(mBinding.ivHide, mBinding.etPassword)
        }

        mBinding.tvLogin.setOnClickListener {
            finish()
        }

        mBinding.tvLoginByCode.setOnClickListener {
            viewModel.goToLoginBySmsCode()
        }

        mBinding.tvSmsCode.setOnClickListener {
            MobclickAgent.onEvent(this@RegisterActivity, "Retrieve_the_verification_code")
            viewModel.getCode()
        }

        mBinding.tvRegister.setOnClickListener {
            // The agreement checkbox is passed through so the view model can check it before
            // registering.
            viewModel.register(mBinding.llAgreement.cbCheck)
        }

        mBinding.ivLoginByWeChat.setOnClickListener {
            MobclickAgent.onEvent(this@RegisterActivity, "Login_weixin_login")
            viewModel.registerByWeChat(mBinding.llAgreement.cbCheck)
        }

        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // While a countdown runs, countDownTimer is non-null and the code button stays
                // disabled; editing the phone must not re-enable it early. Only when no timer is
                // active does a non-empty mobile enable the button.
                if (countDownTimer == null) {
                    mBinding.tvSmsCode.isEnabled =
                        !TextUtils.isEmpty(viewModel.mobile.value)
                }
                setLoginView()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setLoginView()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setLoginView()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The register button is enabled only when mobile, SMS code and password are all non-empty;
     * otherwise it is dimmed to 0.6 alpha and disabled. The values are read from the view model,
     * not from the Editable.
     */
    private fun setLoginView() {
        if (!TextUtils.isEmpty(viewModel.mobile.value) &&
            !TextUtils.isEmpty(viewModel.smsCode.value) &&
            !TextUtils.isEmpty(
                viewModel.password.value
            )
        ) {
            mBinding.tvRegister.alpha = 1f
            mBinding.tvRegister.isEnabled = true
        } else {
            mBinding.tvRegister.alpha = 0.6f
            mBinding.tvRegister.isEnabled = false
        }
    }

    override fun initObserve() {
        // The WeChat result arrives as a String event and is passed on to resolve the union id.
        LiveEventBus.get("LE_WE_CHAT", String::class.java).observe(this, {
            viewModel.getWechatUnionId(it)
        })
        lifecycleScope.launchWhenCreated {
            viewModel.mSmsCodeData.collect { value ->
                viewModel.csrfToken = value.sms.csrf_token
                mBinding.tvSmsCode.isEnabled = false
                // A new timer is created on every code response; with the button disabled during
                // the countdown, only one should normally be running. Duration is 120000 ms
                // ticking every 1000 ms, so the label counts down from about 120 to 1.
                countDownTimer = object : CountDownTimer(120000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // millisUntilFinished is truncated by integer division, e.g. 119500 ms
                        // shows 119.
                        mBinding.tvSmsCode.text = "${millisUntilFinished / 1000}s后重发"
                    }

                    override fun onFinish() {
                        mBinding.tvSmsCode.text = "重新获取"
                        mBinding.tvSmsCode.isEnabled = true
                        // Clearing the field lets the phone watcher control the button's enabled
                        // state again.
                        countDownTimer = null
                    }
                }
                countDownTimer?.start()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mRegisterData.collect { value ->
                UserUtils.getInstance().setUser(value)
                // Users without a phone number have to bind one before continuing
                if (TextUtils.isEmpty(value.user!!.mobile)) {
                    // The bind page receives the avatar and nickname, with empty strings standing
                    // in for null values.
                    val map = mutableMapOf<String, String>()
                    map["LARGE_AVATAR"] = value.user?.largeAvatar ?: ""
                    map["USER_NAME"] = value.user?.nickname ?: ""
                    PageJumpUtil.goTo("/module_login/bind_mobile", map)
                } else {
                    // Broadcasts that login finished before jumping to the main page.
                    LiveEventBus.get("LE_LOGIN").post("")
                    PageJumpUtil.goToMain()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching views of a destroyed activity.
        countDownTimer?.cancel()
    }

    override fun initData() {}
}
