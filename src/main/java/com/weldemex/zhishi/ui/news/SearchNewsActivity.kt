/*
 * News search screen: the typed query goes to SearchNewsViewModel, and the matching rows appear in
 * a list that supports refresh and load-more. Searching, refreshing and loading more all ask the
 * view model for rows. One collector of mCourseData then replaces or extends the list according to
 * the view model's pageIndex. Tapping a row records it and opens it in WebViewActivity.
 */
package com.weldemex.zhishi.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivitySearchNewsBinding
import com.weldemex.zhishi.ui.main.adapter.NewsAdapter
import com.weldemex.zhishi.ui.web.WebViewActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent

class SearchNewsActivity : BaseVMActivity<SearchNewsViewModel, ActivitySearchNewsBinding>() {

    val adapter: NewsAdapter by lazy { return@lazy NewsAdapter() }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.smartRecycler.recyclerView.adapter = adapter
        // The empty view must be installed before its image and title can be looked up, which is
        // why emptyLayout is read only after this call.
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.emptyLayout?.findViewById<ImageView>(R.id.iv_empty)
            ?.setImageResource(R.mipmap.empty_no_colect)
        adapter.emptyLayout?.findViewById<TextView>(R.id.tv_title)?.text =
            "暂无数据"
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickListener { finish() }
        // Refresh calls getFilterRows with no argument and load-more passes false; the collector
        // in initObserve tells the two replies apart only by pageIndex.
        mBinding.smartRecycler.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getFilterRows()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getFilterRows(false)
            }
        })
        mBinding.llFind.setOnClickFastListener {
            search()
        }
        // Returning true consumes the keyboard's search action; any other action falls through to
        // default handling.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The click is logged first. The row's _id is reported only when present, and the web page
        // opens only when the backtick-named field is non-null; otherwise the tap does nothing
        // visible.
        adapter.setOnItemClickListener { _, _, position ->
            MobclickAgent.onEvent(mContext, "news_details")
            val filterRow = adapter.data[position]
            filterRow._id?.let { viewModel.setArticleNum(it) }
            filterRow.`6583db5e7b01e07b2344c982`?.let { WebViewActivity.startActivity(mContext, "", it, false) }

        }
    }

    private fun search() {
        // The trimmed text is stored before the request so the query uses it; blank input becomes
        // an empty string.
        viewModel.searchValue = mBinding.etSearch.text.toString().trim()
        viewModel.getFilterRows()
        KeyboardUtils.hideSoftInput(mBinding.etSearch)
    }

    override fun initObserve() {

        lifecycleScope.launchWhenCreated {

            viewModel.mCourseData.collect {
                // Page 1 replaces the whole list, including with null rows, which shows the empty
                // view; later pages append rows when present.
                if (viewModel.pageIndex == 1) {
                    adapter.setList(it.rows)
                } else {
                    it.rows?.let { rows -> adapter.addData(rows) }
                }
                // Elvis binds tighter than ==, so this reads (size ?: 0) == 0: a page of 0 or null
                // rows ends loading, while a page of 10 rows allows more.
                mBinding.smartRecycler.refreshLayout.setNoMoreData(it.rows?.size ?: 0 == 0)
            }
        }
    }

    /**
     * Both indicators are stopped together, whichever one was running.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishRefresh()
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
    }

    override fun initData() {
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SearchNewsActivity::class.java))
        }
    }
}
