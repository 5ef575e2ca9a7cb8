/*
 * Gates app startup: on first launch it shows an agreement dialog, otherwise it may log out the
 * stored user and, when online, asks SplashViewModel for the latest version. The version result
 * arrives through initObserve. A 5-second delayed runnable on mHandler opens the main screen if no
 * result comes, and each result cancels it first. gotoMainActivity is the path on to MainActivity:
 * it resets lesson download state, forwards the launch extras and routes any stored push.
 */
package com.weldemex.zhishi.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.aliyun.svideo.common.utils.NetUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.view.dialog.CommonDialog
import com.weldemex.zhishi.bean.PushBean
import com.weldemex.zhishi.databinding.ActivitySplashBinding
import com.weldemex.zhishi.helper.PushHelper
import com.weldemex.zhishi.ui.main.MainActivity
import com.weldemex.zhishi.ui.splash.viewmodel.SplashViewModel
import com.weldemex.zhishi.view.dialog.UserAgreementDialog

class SplashActivity : BaseVMActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Holds the stored AS_FIRST_OPEN_APP flag; false means the agreement was never confirmed,
     * since onConfirm is where the flag is set to true.
     */
    private var isNotFirstOpenApp = false
    private val mHandler = Handler(Looper.getMainLooper())

    // Fallback: go on to the main screen if the version check does not answer in time
    private val runnable = Runnable {
        gotoMainActivity()
    }

    override fun setStatusBar() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        val mContext = this
        isNotFirstOpenApp =
            AsShardPreUtils.getInstant().getBoolPreferenceByParamName("AS_FIRST_OPEN_APP")
        // A user who cancels the agreement leaves with the flag still unset, so the dialog shows
        // again on the next launch.
        if (!isNotFirstOpenApp) {
            showUserAgreement()
        } else {
            // Logs the stored user out when IS_BIND_MOBILE reads as false, before any version
            // check or navigation.
            if (!AsShardPreUtils.getInstant()
                    .getBoolPreferenceByParamName("IS_BIND_MOBILE", true)
            ) {
                UserUtils.getInstance().logout()
            }
            UserUtils.getInstance().user
            // Without a network the version check is skipped and no fallback timer is posted, so
            // the main screen opens at once.
            if (NetUtils.isNetworkConnected(mContext)) {
                viewModel.checkVersion()
                // If no version result is emitted within 5000 ms, runnable opens the main screen;
                // a result that arrives first removes this callback.
                mHandler.postDelayed(runnable, 5000)
            } else {
                gotoMainActivity()
            }
        }
    }

    private fun showUserAgreement() {
        val dialog = UserAgreementDialog(mContext);
        dialog.setLsn(object : UserAgreementDialog.OnCallBack {
            override fun onCancel() {
                dialog.dismiss()
                finish()
            }

            // Confirming starts the same version check and 5-second fallback as a later online
            // launch, but skips the network test and the IS_BIND_MOBILE check; saving the flag
            // makes later launches skip the dialog.
            override fun onConfirm() {
                viewModel.checkVersion()
                mHandler.postDelayed(runnable, 5000)
                AsShardPreUtils.getInstant()
                    .setBoolPreference("AS_FIRST_OPEN_APP", true)
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        const val TAG = "MainActivity"
        /**
         * Kept in the companion, so it outlives this activity instance; gotoMainActivity hands it
         * to PushHelper when it is non-null.
         */
        var pushBean: PushBean? = null
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mVersionData.collect {
                // Removing the fallback here keeps it from opening the main screen behind the
                // update dialog.
                mHandler.removeCallbacks(runnable)
                // Only a strictly higher server code prompts an update; for example, server code
                // 12 against installed 11 shows the dialog, while 11 or lower goes straight on.
                if (it.android.code > AppUtils.getAppVersionCode()) {
                    CommonDialog(this@SplashActivity).setTitle(it.android.title)
                        .setContent(it.android.desc)
                        .setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                            // Confirm opens the link through ACTION_VIEW but leaves this screen in
                            // place; a missing handler or bad link is caught and logged instead of
                            // crashing.
                            override fun onConfirmClick() {
                                try {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.data = Uri.parse(it.android.link)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    LogUtils.i("更新跳转错误", e)
                                }
                            }

                            // Declining the update closes the splash without reaching the main
                            // screen.
                            override fun onCancelClick() {
                                finish()
                            }
                        })?.show()
                } else {
                    gotoMainActivity()
                }

            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun gotoMainActivity() {
        // Each lesson returned by getLessonError gets downLoadStatus reset to 0 and is written
        // back one at a time; a null list skips this step.
        val list = DataBaseUtil.getLessonEntityDao().getLessonError()
        if (list != null) {
            for (i in list.indices) {
                list[i].downLoadStatus = 0
                DataBaseUtil.getLessonEntityDao().update(list[i])
            }
        }
        MyApp.getInstance().initThird()
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        // Copies this launch intent's extras so MainActivity receives the data that started the
        // splash.
        intent.putExtras(this@SplashActivity.intent)
        startActivity(intent)
        // Push routing runs only after MainActivity has been started.
        pushBean?.let {
            PushHelper.goPushContent(it)
        }
        finish()
    }

}
