/*
 * Shows the "About" settings screen and runs the manual update check. initView fills in the title
 * and appends the installed version name to the update row. Tapping that row calls
 * viewModel.versionCheck(), and initObserve collects the result from mVersionCheck: it either
 * opens the download dialog or shows a toast saying the app is already current. The about-us row
 * opens the shared web view route, passing a title and a url.
 */
package com.weldemex.zhishi.ui.mine.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityAboutBinding
import com.weldemex.zhishi.ui.main.dialog.DownLoadAppHelper
import com.weldemex.zhishi.ui.mine.setting.viewmodel.AboutViewModel

/**
 * 描述: 设置-关于页面
 */
@Route(path = "/module_mine/setting_about")
class AboutActivity :
        BaseVMActivity<AboutViewModel, ActivityAboutBinding>() {

    /**
     * Lazy, so the helper is only built when an update dialog is first needed, by which point
     * mContext is available.
     */
    private val mDownLoadAppHelper by lazy {
        DownLoadAppHelper(mContext)
    }

    //布局文件
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.tvTitle.text = "关于"
        // There is no separator, so a version name of 1.2.0 is shown as "版本更新1.2.0".
        mBinding.lcUpdate.setContent("版本更新" + AppUtils.getAppVersionName())
    }

    override fun initData() {

    }

    /**
     * Copies whatever the registration-id row currently displays and returns true, the value a
     * long-click handler uses to mark the event as consumed.
     */
    private fun copyRegistrationId(view: View): Boolean {
        ClipboardUtils.copyText(mBinding.lcRegistrationId.getContent())
        ToastUtils.showShort("复制成功")
        return true
    }

    override fun initListener() {
        mBinding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        mBinding.lcAbout.setOnClickListener {
            val map = mutableMapOf<String, String>()
            map["title"] = "关于我们"
            map["url"] = "https://api.school.example/mapi_v2/School/getSchoolInfo"
            PageJumpUtil.goTo("/main/web_view",map)
        }

        mBinding.lcUpdate.setOnClickListener {
            viewModel.versionCheck()
        }
    }

    override fun initObserve() {
        //监听版本检查结果
        lifecycleScope.launchWhenCreated {
            // The dialog appears only when all four checks pass: the result is non-null,
            // android_update_state is 1, android_code is non-empty, and the installed version code
            // is lower than the parsed android_code. For example, installed 12 with "15" shows the
            // dialog, while "12" shows the toast. A non-numeric android_code throws inside
            // toInt(), and the catch below only logs it, so neither the dialog nor the toast
            // appears.
            viewModel.mVersionCheck.collect {
                try {
                    if (it != null && it.android_update_state == 1 && !StringUtils.isEmpty(it.android_code) && AppUtils.getAppVersionCode() < it.android_code.toInt()) {
                        // The three callbacks passed here only write debug logs.
                        mDownLoadAppHelper.showDownLoadDialog(it,{
                            LogUtils.d("MainActivity","下载成功")
                        },{
                            LogUtils.d("MainActivity","取消")
                        },{
                            LogUtils.d("MainActivity","下载")
                        })
                    } else {
                        ToastUtils.showShort("当前已是最新版本！")
                    }
                }catch (e:Exception){
                    LogUtils.d("MainActivity","e->"+e)
                }
            }
        }

    }


}
