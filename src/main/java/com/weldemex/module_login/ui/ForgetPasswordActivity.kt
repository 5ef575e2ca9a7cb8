/*
 * Drives the forgotten-password screen by binding the view model to the layout, forwarding clicks
 * to it, and turning its phone, SMS-code and password values into button states. Each SMS-code
 * result copies its token into the view model and starts a 120-second countdown that keeps the SMS
 * control disabled. The confirm control is enabled only when all three inputs are non-empty. A
 * password-change result shows a toast and closes the screen.
 */
package com.weldemex.module_login.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_login.R
import com.weldemex.module_login.databinding.ActivityForgetPasswordBinding
import com.weldemex.module_login.ui.viewmodel.ForgetPasswordViewModel
import com.weldemex.module_login.utils.CommonUtil

/**
 * 忘记密码
 */
@Route(path = "/module_login/forget_password")
class ForgetPasswordActivity :
    BaseVMActivity<ForgetPasswordViewModel, ActivityForgetPasswordBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_forget_password

    /**
     * Non-null only while a resend countdown runs, and the phone observer checks it before
     * touching the SMS control's enabled state.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        CommonUtil.setSpannable(this, mBinding.llAgreement.tvAgreement)
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }

        mBinding.ivHide.setOnClickListener {
            CommonUtil.showOrHidePw(mBinding.ivHide, mBinding.etPassword)
        }

        mBinding.tvSmsCode.setOnClickListener {
            viewModel.getCode()
        }

        mBinding.tvConfirm.setOnClickListener {
            viewModel.changePw(mBinding.llAgreement.cbCheck)
        }
    }

    override fun initObserve() {
        viewModel.phone.observe(this) {
            if (countDownTimer == null) {
                mBinding.tvSmsCode.isEnabled = !TextUtils.isEmpty(viewModel.phone.value)
            }
            setLoginView()
        }

        viewModel.smsCode.observe(this) {
            setLoginView()
        }

        viewModel.password.observe(this) {
            setLoginView()
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mSmsCodeData.collect {
                viewModel.csrfToken = it.sms.csrf_token
                mBinding.tvSmsCode.isEnabled = false
                // Counts down 120000 ms in 1000 ms ticks, and integer division shows whole
                // seconds, so 119400 ms left displays 119.
                countDownTimer = object : CountDownTimer((120 * 1000).toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mBinding.tvSmsCode.text = (millisUntilFinished / 1000).toString() + "s后重发"
                    }

                    override fun onFinish() {
                        mBinding.tvSmsCode.text = "重新获取"
                        mBinding.tvSmsCode.isEnabled = true
                        // Clearing the field lets later phone edits set the SMS control's enabled
                        // state again.
                        countDownTimer = null
                    }
                }.start()
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.mChangePwData.collect {
                ToastUtils.showShort("修改成功")
                finish()
            }
        }

    }

    /**
     * Null and empty values both count as missing, so the confirm control stays disabled at 0.6
     * alpha until all three are filled.
     */
    private fun setLoginView() {
        if (!TextUtils.isEmpty(viewModel.phone.value)
            && !TextUtils.isEmpty(viewModel.smsCode.value)
            && !TextUtils.isEmpty(viewModel.password.value)
        ) {
            mBinding.tvConfirm.alpha = 1f
            mBinding.tvConfirm.isEnabled = true
        } else {
            mBinding.tvConfirm.alpha = 0.6f
            mBinding.tvConfirm.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its callbacks no longer update views after the screen is
        // destroyed.
        countDownTimer?.cancel()
    }
}
