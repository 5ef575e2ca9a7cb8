/*
 * Hosts the news section: a tab strip over a ViewPager with one MainNewsChildFragment per fixed
 * category, plus a search button. initView builds the category beans and creates the child
 * fragments in the same order. It then passes the bean names and the fragments to MyPagerAdapter,
 * so tab i and page i are the same category. This fragment loads no data itself, and each child
 * fetches its own rows.
 */
package com.weldemex.zhishi.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weldemex.module_common.adapter.MyPagerAdapter
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.databinding.FragmentMainNewsBinding
import com.weldemex.zhishi.ui.main.viewmodel.MainNewsViewModel
import com.weldemex.zhishi.ui.news.SearchNewsActivity

/**
 *资讯
 */
class MainNewsFragment : BaseVMFragment<MainNewsViewModel, FragmentMainNewsBinding>() {

    /**
     * The order of additions sets the tab order, and each bean goes to its child fragment, which
     * uses its id as typeId.
     */
    private var filterList = ArrayList<MainNewsBean>()
    private val fragmentList = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        filterList.add(MainNewsBean("新规速递", "  新规速递  "))
        filterList.add(MainNewsBean("民商实务", "  民商实务  "))
        filterList.add(MainNewsBean("刑辩焦点", "  刑辩焦点  "))
        filterList.add(MainNewsBean("知识产权", "  知识产权  "))
        filterList.add(MainNewsBean("建设工程", "  建设工程  "))
        filterList.add(MainNewsBean("律师技能发展", "  律师技能发展  "))

        filterList.forEach {
            fragmentList.add(MainNewsChildFragment.newInstance(it))
        }
        mBinding.viewPager.adapter =
            MyPagerAdapter(childFragmentManager, filterList.map { it.name }, fragmentList)
        // The limit equals the category count, 6, so every page is kept alive next to the current
        // one instead of being destroyed on swipe.
        mBinding.viewPager.offscreenPageLimit = filterList.size
        // This is bound after the adapter is set, so the tab layout can read the page titles from
        // it.
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
    }

    override fun initListener() {
        mBinding.ivSearch.setOnClickFastListener { SearchNewsActivity.startActivity(mContext) }
    }

    /**
     * Left empty because each child starts its own refresh.
     */
    override fun lazyLoadData() {
    }

    override fun initObserve() {
    }
}
