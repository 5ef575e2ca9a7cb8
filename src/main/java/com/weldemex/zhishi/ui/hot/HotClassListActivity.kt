/*
 * Shows a ranked course list taken from a BoardCourse passed in the launching intent. initView
 * makes the status bar transparent and full screen, hides the title bar and attaches the adapter.
 * initData fills the header texts and the list, and tapping a row opens the course detail page
 * with that course's id.
 */
package com.weldemex.zhishi.ui.hot

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.BoardCourse
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityHotClassListBinding
import com.weldemex.zhishi.ui.hot.adapter.HotClassAdapter
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/main/hot_class")
class HotClassListActivity : BaseActivity<ActivityHotClassListBinding>() {

    private val adapter by lazy { HotClassAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .fullScreen(true)
            .init()
        // The title bar starts fully transparent before nacRoot is given it as its fading view.
        mBinding.llTitle.alpha = 0f
        mBinding.nacRoot.setFadingView(mBinding.llTitle)
        mBinding.nacRoot.setFadingHeightView(mBinding.llTopHeader)
        mBinding.rvHot.adapter = adapter
    }

    override fun initListener() {
        setOnClickFastListener(mBinding.ivBack) {
            finish()
        }

        // Both back buttons, the header one and the title bar one, close the page.
        setOnClickFastListener(mBinding.layoutTitle.ivBack) {
            finish()
        }

        // Reads the id from the outer adapter field rather than the lambda's adapter1; both refer
        // to the same list.
        adapter.setOnItemClickListener { adapter1, view, position ->
            PageJumpUtil.goTo(
                "/main/course_detail",
                mutableMapOf("COURSE_ID" to adapter.data[position].id)
            )
        }
    }

    override fun initData() {
        // The launcher must put a BoardCourse under "BOARD_COURSE"; a missing or other type of
        // extra makes this cast throw.
        val obj = intent.getSerializableExtra("BOARD_COURSE") as BoardCourse
        mBinding.layoutTitle.tvTitle.text = obj.title
        mBinding.tvTop.text = obj.topTitle
        mBinding.tvTitleBig.text = obj.title
        adapter.setList(obj.courseData)
    }
}
