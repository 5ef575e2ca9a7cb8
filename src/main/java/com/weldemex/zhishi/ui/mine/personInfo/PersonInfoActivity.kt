/*
 * Shows the signed-in user's avatar and nickname under a fixed title, with a back arrow that
 * closes the screen; all setup happens in initView.
 */
package com.weldemex.zhishi.ui.mine.personInfo

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import coil.load
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityPersonInfoBinding

@Route(path = "/module_mine/person_info")
class PersonInfoActivity : BaseActivity<ActivityPersonInfoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.ivBack.setOnClickFastListener {
            this.finish()
        }
        mBinding.layoutTitle.tvTitle.text = "用户信息"

        // Requires a stored user with a non-null user field; if either is null the double-bang
        // throws and the screen fails to open.
        val user = UserUtils.getInstance().getUser()!!.user!!
        // Coil shows the app icon while the avatar loads and also if it fails to load.
        mBinding.niAvatar.load(user.largeAvatar) {
            placeholder(R.mipmap.icon)
            error(R.mipmap.icon)
        }
        mBinding.tvName.text = user.nickname
    }

    override fun initData() {}
    override fun initListener() {}

}
