/*
 * Lets the user turn sound and vibration on or off for new-message alerts. initView loads both
 * switches from stored boolean preferences. Each listener, on a change the user makes, logs an
 * analytics event, sets the matching in-memory Constant flag and writes the preference, which
 * keeps the two copies in step.
 */
package com.weldemex.zhishi.ui.mine.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_core.constants.AsShareConstant
import com.weldemex.module_core.constants.Constant
import com.weldemex.zhishi.databinding.ActivityMessageSettingBinding
import com.umeng.analytics.MobclickAgent

/**
 * 描述: 设置-新消息提醒页面
 */
@Route(path = "/module_mine/setting_message")
class MessageSettingActivity : BaseActivity<ActivityMessageSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.tvTitle.text = "新消息提醒"
        //接收消息声音
        mBinding.lcSound.setChecked(AsShardPreUtils.getInstant().getBoolPreferenceByParamName(
            AsShareConstant.MSG_SOUND))
        //接收消息震动
        mBinding.lcVibrate.setChecked(AsShardPreUtils.getInstant().getBoolPreferenceByParamName(
            AsShareConstant.MSG_VIBRATE))
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        // Checking isPressed means only touch-driven changes are handled, so the setChecked calls
        // in initView do not log events or rewrite preferences.
        mBinding.lcSound.setCheckListener { button, isChecked ->
            if (button != null && button.isPressed) {
                MobclickAgent.onEvent(this, "i_mySetting_newMessageNotification_sound")
                // The in-memory flag is updated together with the stored value, so code that reads
                // Constant sees the change without reloading preferences.
                Constant.MSG_SOUND = isChecked
                AsShardPreUtils.getInstant().setBoolPreference(AsShareConstant.MSG_SOUND, isChecked)
            }
        }
        // Same flow as the sound switch, using the vibration event, flag and key.
        mBinding.lcVibrate.setCheckListener { button, isChecked ->
            if (button != null && button.isPressed) {
                MobclickAgent.onEvent(this, "i_mySetting_newMessageNotification_vibration")
                Constant.MSG_VIBRATE = isChecked
                AsShardPreUtils.getInstant().setBoolPreference(AsShareConstant.MSG_VIBRATE, isChecked)
            }
        }
    }
}
