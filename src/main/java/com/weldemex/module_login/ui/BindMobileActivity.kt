/*
 * Runs the screen that binds a mobile number, verified by an SMS code, to the user's WeChat login.
 * The screen itself holds no input state: watchers on both fields read the view model's mobile and
 * smsCode values to enable the code and submit buttons. Each emission of mSmsCodeData starts a
 * 120-second resend countdown, tracked in countDownTimer. The mobile watcher checks that field to
 * avoid re-enabling the code button too early. Backing out logs the user out.
 */
package com.weldemex.module_login.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_login.R
import com.weldemex.module_login.databinding.ActivityBindMobileBinding
import com.weldemex.module_login.ui.viewmodel.BindMobileViewModel
import kotlinx.coroutines.flow.collect

@Route(path = "/module_login/bind_mobile")
class BindMobileActivity : BaseVMActivity<BindMobileViewModel,ActivityBindMobileBinding>() {

    override fun getLayoutId() = R.layout.activity_bind_mobile

     /**
      * This is non-null only while a countdown runs. onFinish resets it to null.
      */
     var countDownTimer:CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Entering the screen always clears the stored bind flag.
        AsShardPreUtils.getInstant().setBoolPreference("IS_BIND_MOBILE",false)
        mBinding.viewModel = viewModel
    }

    override fun initListener() {
        mBinding.ivClose.setOnClickFastListener {
            finish()
        }
        mBinding.tvSmsCode.setOnClickFastListener {
            viewModel.getCode()
        }
        mBinding.tvSubmit.setOnClickFastListener {
            viewModel.bindPhoneWechat()
        }
        mBinding.etMobile.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // While a countdown runs, typing must not re-enable the code button. The timer
                // alone re-enables it in onFinish.
                if (null == countDownTimer){
                    mBinding.tvSmsCode.isEnabled = !TextUtils.isEmpty(viewModel.mobile.value)
                }
                setLoginView()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        mBinding.etSmsCode.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                setLoginView()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    private fun setLoginView(){
        // Submit is active only when both values are non-empty. It is dimmed to 0.6 alpha and
        // disabled otherwise.
        if (!TextUtils.isEmpty(viewModel.mobile.value) && !TextUtils.isEmpty(viewModel.smsCode.value)){
            mBinding.tvSubmit.alpha = 1f
            mBinding.tvSubmit.isEnabled = true
        }else{
            mBinding.tvSubmit.alpha = 0.6f
            mBinding.tvSubmit.isEnabled = false
        }
    }

    override fun initData() {
        val imgUrl = intent.getStringExtra("LARGE_AVATAR")
        val username = intent.getStringExtra("USER_NAME")
        mBinding.niAvatar.load(imgUrl)
        mBinding.tvName.text = username
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated{
            viewModel.mSmsCodeData.collect{
                mBinding.tvSmsCode.isEnabled = false
                // The countdown lasts 120000 ms with a tick every 1000 ms.
                countDownTimer = object : CountDownTimer(120000,1000){
                    override fun onFinish() {
                        mBinding.tvSmsCode.text = "重新获取"
                        mBinding.tvSmsCode.isEnabled = true
                        countDownTimer = null
                    }

                    override fun onTick(p0: Long) {
                        // Integer division of the remaining time drives the label. For example,
                        // 119500 ms shows 119.
                        mBinding.tvSmsCode.text = "${p0 / 1000}s后重发"
                    }

                }.start()
            }
        }
    }

    /**
     * Leaving by back press clears the session. The close button only finishes the activity.
     */
    override fun onBackPressed() {
        UserUtils.getInstance().logout()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the views after destroy.
        countDownTimer?.cancel()
    }
}
