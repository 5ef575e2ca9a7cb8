/*
 * Takes the value chosen in the loop-setting dialog, logs it, and stores it in the view model as
 * playTypePos.
 */
package com.weldemex.zhishi.ui.course

import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_core.view.dialog.LoopSettingDialog

internal class LoopSettingCallback(
        private val activity: CourseDetailsActivity
) : LoopSettingDialog.Callback {

    override fun callback(rate: Int) {
        LogUtils.i("CourseDetailsActivity", "播放设置->$rate")
        activity.viewModel.playTypePos.value = rate
    }

}
