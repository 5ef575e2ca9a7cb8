package com.weldemex.module_login.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_login.R
import com.weldemex.module_login.databinding.ActivitySmsCodeLoginBinding
import com.weldemex.module_login.ui.viewmodel.LoginByCodeViewModel
import com.weldemex.module_login.utils.CommonUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

@Route(path = "/module_login/login_by_sms_code")
class LoginByCodeActivity : BaseVMActivity<LoginByCodeViewModel, ActivitySmsCodeLoginBinding>() {
    private val layoutId = R.layout.activity_sms_code_login
    override fun getLayoutId(): Int {
        return layoutId
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        val tvAgreement: TextView = mBinding.llAgreement.tvAgreement
        CommonUtil.setSpannable(this@LoginByCodeActivity, tvAgreement)
        // Clears the stored user every time this screen is created, before any login.
        UserUtils.getInstance().logout()
    }

    override fun initListener() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.tvRegister.setOnClickListener {
            PageJumpUtil.goTo("/module_login/register")
        }
        mBinding.tvSmsCode.setOnClickListener {
            viewModel.getCode()
        }
        mBinding.tvLogin.setOnClickListener {
            val cbCheck: CheckBox = mBinding.llAgreement.cbCheck
            viewModel.loginBySmsCode(cbCheck)
        }
        mBinding.tvLoginByAccount.setOnClickListener {
            finish()
        }
        mBinding.ivLoginByWeChat.setOnClickListener {
            val cbCheck: CheckBox = mBinding.llAgreement.cbCheck
            viewModel.loginByWeChat(cbCheck)
        }

    }

    override fun initObserve() {
        val observable: Observable<String> = LiveEventBus
            .get("LE_WE_CHAT", String::class.java)
        observable.observe(this, Observer {
            viewModel.getWechatUnionId(it)
        })
        lifecycleScope.launchWhenCreated {
            viewModel.mSmsCodeData.collect {
                viewModel.csrfToken = it.sms.csrf_token
                // Disabled before the timer starts so no second code request can be sent until
                // onFinish.
                mBinding.tvSmsCode.isEnabled = false
                ToastUtils.showShort("发送成功")
                // 120 s resend countdown, ticking every second
                countDownTimer = object : CountDownTimer(120000, 1000) {
                    override fun onTick(l: Long) {
                        // Integer division floors the remaining time, e.g. 119500 ms shows
                        // "119s后重发".
                        mBinding.tvSmsCode.text = (l / 1000).toString() + "s后重发"
                    }

                    override fun onFinish() {
                        mBinding.tvSmsCode.text = "重新获取"
                        mBinding.tvSmsCode.isEnabled = true
                        countDownTimer = null
                    }
                }.start()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mLoginData.collect {
                val user = it.user
                UserUtils.getInstance().setUser(it)
                // Posted before navigating and finishing, so listeners get the login event while
                // this screen is still alive.
                LiveEventBus.get("LE_LOGIN").post("")
                ARouter.getInstance().build("/main/main_main").navigation()
                finish()
            }

        }
        viewModel.mobile.observe(this, androidx.lifecycle.Observer {
            // While a countdown runs, editing the number must not re-enable the resend button;
            // onFinish clears the timer and re-enables it.
            if (countDownTimer == null) {
                mBinding.tvSmsCode.isEnabled = !TextUtils.isEmpty(viewModel.mobile.value)
            }
            setLoginView()
        })
        viewModel.smsCode.observe(this, androidx.lifecycle.Observer {
            setLoginView()
        })
    }

    private fun setLoginView() {
        // Both observers call this, so login is enabled only while mobile and code are both
        // non-empty; null counts as empty.
        if (!TextUtils.isEmpty(viewModel.mobile.value) && !TextUtils.isEmpty(viewModel.smsCode.value)) {
            mBinding.tvLogin.alpha = 1F
            mBinding.tvLogin.isEnabled = true
        } else {
            mBinding.tvLogin.alpha = 0.6F
            mBinding.tvLogin.isEnabled = false
        }
    }

    override fun initData() {
    }

    var countDownTimer: CountDownTimer? = null
    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the binding after destroy; onFinish does not run
        // after cancel.
        countDownTimer?.cancel()
    }
}
