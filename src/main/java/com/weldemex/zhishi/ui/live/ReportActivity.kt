/*
 * Shows a report screen whose submit button, tvInput, only shows a confirmation toast and then
 * closes the screen, with no other work in the code here. The companion's startActivity opens the
 * screen from a given Context.
 */
package com.weldemex.zhishi.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.databinding.ActivityReportBinding

class ReportActivity : BaseActivity<ActivityReportBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.run {
            tvTitle.text = "举报"
        }
    }

    override fun initListener() {
        mBinding.layoutTitle.run {
            ivBack.setOnClickFastListener { finish() }
        }
        // The submit tap does not read any input before it shows the toast and finishes.
        mBinding.tvInput.setOnClickFastListener {
            ToastUtils.showShort("提交成功，我们会对直播内容进行审核，感谢您的提交。")
            finish()
        }
    }

    override fun initData() {

    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ReportActivity::class.java))
        }

        /**
         * The constant's text does not match this class's name.
         */
        const val TAG = "MainActivity"
    }
}
