/*
 * Shows one news category as a pull-to-refresh list that pages rows from the view model and shows
 * an empty-state view when there are none. The category arrives as a serialized MainNewsBean in
 * arguments, which onCreate reads, and initView copies its id into viewModel.typeId. Refresh and
 * load-more gestures call viewModel.getFilterRows, and initObserve collects mCourseData: when
 * viewModel.pageIndex is 1 the list is replaced, otherwise rows are appended. Tapping a row logs
 * an analytics event, stores its _id in viewModel.articleNum and opens WebViewActivity.
 */
package com.weldemex.zhishi.ui.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import coil.load
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentMainNewsChildBinding
import com.weldemex.zhishi.ui.main.adapter.NewsAdapter
import com.weldemex.zhishi.ui.main.viewmodel.MainNewsChildViewModel
import com.weldemex.zhishi.ui.web.WebViewActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent

/** 资讯的子fragment */
class MainNewsChildFragment :
    BaseVMFragment<MainNewsChildViewModel, FragmentMainNewsChildBinding>() {

    /**
     * Stays null until onCreate reads the arguments, and then typeId becomes an empty string.
     */
    private var mNewsBean: MainNewsBean? = null

    val adapter: NewsAdapter by lazy { NewsAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.typeId = mNewsBean?.id?:""
        mBinding.smartRecycler.recyclerView.adapter = adapter
        mBinding.layoutEmpty.run {
            ivEmpty.load(R.mipmap.empty_no_buy_course)
            tvTitle.text = "暂无数据"
            tvButton.hide()
            // The empty view starts hidden, and the collector in initObserve shows it only after a
            // result leaves the adapter with no rows.
            clEmptyView.hide()
        }
    }

    override fun lazyLoadData() {
        // This fires the refresh listener below, so the first load runs through onRefresh rather
        // than calling the view model directly.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        mBinding.smartRecycler.refreshLayout.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getFilterRows()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getFilterRows(false)
                }
            })
        adapter.setOnItemClickListener { _, _, position ->
            MobclickAgent.onEvent(mContext, "news_details")
            adapter.data[position].run {
                // Only a non-null _id overwrites articleNum, so a null keeps the previous value.
                _id?.apply { viewModel.articleNum = this }
                // When this field is null, the tap opens nothing.
                `6583db5e7b01e07b2344c982`?.apply {
                    WebViewActivity.startActivity(mContext, "", this, false)
                }
            }
        }
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mCourseData.collect {
                when(viewModel.pageIndex){
                    // Page 1 replaces the whole list, and later pages append only non-null rows.
                    1->adapter.setList(it.rows)
                else->it.rows?.let { rows ->  adapter.addData(rows) }
                }
                // A null or empty page turns off further load-more, for example a page of 0 rows,
                // while any page with at least 1 row turns it back on.
                mBinding.smartRecycler.refreshLayout.setNoMoreData((it.rows?.size ?: 0) == 0)

                // This checks all rows in the adapter, so an empty later page keeps the view
                // hidden while earlier rows remain.
                if (adapter.data.isEmpty()) {
                    mBinding.layoutEmpty.clEmptyView.show()
                } else {
                    mBinding.layoutEmpty.clEmptyView.hide()
                }
            }
        }
    }

    override fun finishRefreshAndLoad() {
        // Both are finished because the same listener serves pull-to-refresh and load-more.
        mBinding.smartRecycler.refreshLayout.finishRefresh()
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast allows null, so a missing key leaves mNewsBean null.
            mNewsBean = it.getSerializable("newsBean") as MainNewsBean?
        }
    }

    companion object {
        fun newInstance(newsBean: MainNewsBean) =
            MainNewsChildFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("newsBean", newsBean)
                }
            }
    }
}
