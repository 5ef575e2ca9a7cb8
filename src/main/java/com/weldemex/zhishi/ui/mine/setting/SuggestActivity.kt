/*
 * Feedback screen that only sets its title text and closes itself when the back icon in the title
 * bar is tapped; it loads no data.
 */
package com.weldemex.zhishi.ui.mine.setting

import android.os.Bundle
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.zhishi.databinding.ActivitySuggestBinding

class SuggestActivity : BaseActivity<ActivitySuggestBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.tvTitle.text = "意见反馈"
    }

    override fun initListener() {
        mBinding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }
}
