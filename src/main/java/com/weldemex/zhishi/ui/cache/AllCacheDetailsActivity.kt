/*
 * Shows a course's downloads as two swipeable tab pages, finished and in progress, with one edit
 * mode shared by both. The title's right button flips the view model's isEdit flag and shows or
 * hides the divider and bottom bar. The bar's select-all and delete buttons act on whichever page
 * the ViewPager is showing. Selecting another page clears the flag, and an observer keeps the
 * button label matched to it. The course id comes from the launching intent.
 */
package com.weldemex.zhishi.ui.cache

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.weldemex.module_common.adapter.TabViewpagerAdapter
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityAllCacheDetailsBinding
import com.weldemex.zhishi.ui.cache.fragment.CachedFragment
import com.weldemex.zhishi.ui.cache.fragment.InCacheFragment
import com.weldemex.zhishi.ui.cache.viewmodel.AllCacheViewModel

@Route(path = "/module_mine/all_cache")
class AllCacheDetailsActivity : BaseVMActivity<AllCacheViewModel, ActivityAllCacheDetailsBinding>() {

    private val mFragments = ArrayList<Fragment>()
    private val textList = ArrayList<String>()
    /**
     * Created on first access, so the same instance sits in the pager list and is the one
     * refreshed and driven by the bottom bar.
     */
    val cachedFragment: CachedFragment by lazy {
        CachedFragment()
    }
    private val inCachedFragment:InCacheFragment by lazy {
        InCacheFragment()
    }

    override fun getLayoutId(): Int = R.layout.activity_all_cache_details

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewTitle.apply {
            tvTitle.text = "课程缓存"
            tvRight.text = "编辑"
            tvRight.show()
            tvRight.setOnClickFastListener {
                // The flag can still be null before its first set; null is treated as not editing,
                // so the first tap turns edit mode on.
                if (viewModel.isEdit.value==true){
                    viewModel.isEdit.value = false
                    mBinding.viewLine.hide()
                    mBinding.llBottom.hide()
                }else{
                    viewModel.isEdit.value = true
                    mBinding.viewLine.show()
                    mBinding.llBottom.show()
                }

            }
            ivBack.setOnClickFastListener {
                finish()
            }
        }
        intent.getStringExtra("COURSE_ID").also {
            // A missing COURSE_ID extra becomes an empty string rather than null.
            viewModel.courseId = it?:""
        }
        // List order sets page indexes and must match textList: index 0 is the cached page and 1
        // the in-progress page, which the currentItem checks below depend on.
        mFragments.apply {
            clear()
            add(cachedFragment)
            add(inCachedFragment)
        }
        textList.apply {
            clear()
            add("已缓存")
            add("缓存中")
        }
        //初始化适配器
        val adapter = TabViewpagerAdapter(
            supportFragmentManager,
            mFragments,
            textList
        )
        //viewpager加载adapter
        mBinding.viewPager.adapter = adapter
        //viewpager缓存页面
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        //将TabLayout和ViewPager关联起来
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
    }
    /**
     * Reloads both pages, whether or not they are on screen.
     */
    fun showDownloadData(){
        cachedFragment.refreshList()
        inCachedFragment.refreshList()
    }

    override fun initData() {

    }
    override fun initListener() {
        mBinding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Any page switch clears the flag, so the label reverts to the edit text through the
            // observer.
            override fun onPageSelected(position: Int) {
                viewModel.isEdit.value = false
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.tvCheckAll.setOnClickFastListener {
            // Page 0 maps to the cached fragment; any other index goes to the in-progress
            // fragment.
            if (mBinding.viewPager.currentItem == 0){
                cachedFragment.checkAll()
            }else{
                inCachedFragment.checkAll()
            }
        }
        mBinding.tvDelete.setOnClickFastListener {
            if (mBinding.viewPager.currentItem == 0){
                cachedFragment.delete()
            }else{
                inCachedFragment.delete()
            }
        }
    }

    override fun initObserve() {
        // Label reads cancel while editing and edit otherwise.
        viewModel.isEdit.observe(mContext){
            mBinding.viewTitle.tvRight.text = if (it) "取消" else "编辑"
        }
    }
}
