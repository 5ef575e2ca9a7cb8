/*
 * Main settings screen. It holds the switches for caching video over 4G and for recommendations,
 * shows the cache size with a confirm-to-clear action, and links to message settings and the about
 * page. The account-cancel and logout buttons each open a confirm dialog, and both run the same
 * sequence: clear the user, open login, close this screen, then broadcast LE_LOGIN_OUT. The
 * agreement checkbox is locked as checked and only displays the formatted policy text.
 */
package com.weldemex.zhishi.ui.mine.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_common.utils.TaskUtil
import com.weldemex.module_core.constants.AsShareConstant
import com.weldemex.module_core.constants.Constant
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.view.dialog.CommonDialog
import com.weldemex.module_login.utils.CommonUtil
import com.weldemex.zhishi.databinding.ActivitySettingBinding
import com.weldemex.zhishi.ui.web.WebViewActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

/**
 * 描述:设置页面
 */
@Route(path = "/module_mine/setting")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.tvTitle.text = "设置"
        // This switch reads a literal key with an explicit default of false, while the
        // recommendation switch below uses a constant key and the library's default.
        mBinding.lcNetwork.setChecked(AsShardPreUtils.getInstant().getBoolPreferenceByParamName(
            "AS_DOWNLOAD_VIDEO_IN_4G", false))
        mBinding.lcRecommend.setChecked(AsShardPreUtils.getInstant().getBoolPreferenceByParamName(
            AsShareConstant.RECOMMEND_TYPE))
    }

    /**
     * Shows the cache directory size as the formatted string returned by FileUtils.getSize.
     */
    override fun initData() {
        //更新清理缓存信息的状态
        mBinding.lcClearCache.setContent(FileUtils.getSize(MyFileUtils.cacheDirectory))
    }

    override fun initListener() {
        mBinding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        //清理缓存信息的状态
        mBinding.lcClearCache.setOnClickListener {
            val dialog = CommonDialog(this)
                .setTitle("清理缓存")
                .setContent("是否清理文件缓存")
                .setOnClickBottomListener(object: CommonDialog.OnClickBottomListener{
                    override fun onConfirmClick() {
                        // The label is set to "0M" right away, before deletion finishes, and is
                        // not recalculated afterwards.
                        mBinding.lcClearCache.setContent("0M")
                        // Deleting runs on a background thread so that a large cache directory
                        // does not block the UI thread.
                        TaskUtil.postOnBackgroundThread {
                            //删除文件下载缓存
                            FileUtils.deleteAllInDir(
                                MyFileUtils.cacheDirectory)
                        }
                    }

                    override fun onCancelClick() {
                    }
                })
            dialog?.show()
        }

        mBinding.lcMsgNotify.setOnClickListener {
            //新消息提醒页面
            MobclickAgent.onEvent(this, "i_mySetting_newMessageNotification")
            PageJumpUtil.goTo("/module_mine/setting_message")
        }

        //监听4g下是否缓存
        mBinding.lcNetwork.setCheckListener { button, isChecked ->
            if (button != null && button.isPressed) {
                MobclickAgent.onEvent(this,  if (isChecked) "i_mySetting_4gCachESwitch_on" else "i_mySetting_4gCacheSwitch_off")
                AsShardPreUtils.getInstant().setBoolPreference("AS_DOWNLOAD_VIDEO_IN_4G",
                    isChecked)
            }
        }

        //监听是否开启推荐显示
        mBinding.lcRecommend.setCheckListener { button, isChecked ->
            if (button != null && button.isPressed) {
                // Updated together with the stored preference so that in-memory readers see the
                // new value immediately.
                Constant.RECOMMEND_TYPE = isChecked
                AsShardPreUtils.getInstant().setBoolPreference(AsShareConstant.RECOMMEND_TYPE,
                    isChecked)
            }
        }

        mBinding.lcAbout.setOnClickListener {
            //关于页面
            PageJumpUtil.goTo("/module_mine/setting_about")
        }

        //注销用户
        mBinding.tvLoginOff.setOnClickListener {
            val dialog = CommonDialog(this)
                .setTitle("注销用户")
                .setContent("注销后您的账号信息将被清除，确认注销吗？")
                .setOnClickBottomListener(object: CommonDialog.OnClickBottomListener{
                    // Confirming clears the user before opening login and finishing, and only then
                    // posts LE_LOGIN_OUT with an empty payload, so observers react after the local
                    // session is gone.
                    override fun onConfirmClick() {
                        UserUtils.getInstance().logout()
                        PageJumpUtil.goToLogin()
                        finish()
                        LiveEventBus.get<String>("LE_LOGIN_OUT").post("")
                    }

                    override fun onCancelClick() {
                    }
                })
            dialog?.show()
        }

        //点击退出登录按钮
        mBinding.tvLoginOut.setOnClickListener {
            MobclickAgent.onEvent(this, "i_my_Setting_logout")
            val dialog = CommonDialog(this)
                .setTitle("退出提示")
                .setContent("是否退出登录")
                .setOnClickBottomListener(object: CommonDialog.OnClickBottomListener{
                    override fun onConfirmClick() {
                        // Same steps as account cancel, after first logging the logout analytics
                        // event.
                        UserUtils.getInstance().logout()
                        PageJumpUtil.goToLogin()
                        finish()
                        LiveEventBus.get<String>("LE_LOGIN_OUT").post("")
                    }

                    override fun onCancelClick() {
                    }
                })
            dialog?.show()
        }

        mBinding.tvBeian.setOnClickFastListener{
            // Opens the external page in the in-app web view with an empty title.
            WebViewActivity.startActivity(mContext, "","https://beian.miit.gov.cn/")

        }


        // Forced to checked and then disabled, so the user sees the agreement as accepted but
        // cannot toggle it here.
        mBinding.layoutAgreement.cbCheck.isChecked = true
        //隐私政策：禁止点击事件
        mBinding.layoutAgreement.cbCheck.isEnabled = false
        //隐私政策：文本内容
        val textView: TextView = mBinding.layoutAgreement.tvAgreement

        // Applies the spannable agreement text to the label.
        CommonUtil.setSpannable(this, textView)
    }
}
