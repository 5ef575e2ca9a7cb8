/*
 * Shows search results for a query passed in by intent, with courses and lives in one scrolling
 * list. Course results fill the main adapter. Live results sit in a nested list inside that
 * adapter's footer, and a header sits above the courses. The view model's searchText is seeded
 * from the intent extra, and initData starts both searches. Two collectors then update the counts,
 * the header and footer visibility, and the empty view as each result arrives. When searchText
 * becomes empty, its observer closes this screen and opens SearchActivity.
 */
package com.weldemex.zhishi.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivitySearchListBinding
import com.weldemex.zhishi.databinding.FooterSearchLiveBinding
import com.weldemex.zhishi.databinding.HeaderSearchLiveBinding
import com.weldemex.zhishi.ui.search.adapter.SearchListCourseAdapter
import com.weldemex.zhishi.ui.search.adapter.SearchListLiveAdapter
import com.weldemex.zhishi.ui.search.viewmodel.SearchListViewModel

class SearchListActivity :
    BaseVMActivity<SearchListViewModel, ActivitySearchListBinding>() {

    companion object {
        const val TAG = "SearchListActivity"

        /**
         * The extra key "searchStr" must match the key read back in initView.
         */
        fun startActivity(context: Context, searchStr: String) {
            val intent = Intent(context, SearchListActivity::class.java)
            intent.putExtra("searchStr", searchStr)
            context.startActivity(intent)
        }
    }

    private val layoutId: Int = R.layout.activity_search_list

    private lateinit var headerView: HeaderSearchLiveBinding

    private lateinit var footerView: FooterSearchLiveBinding

    private val courseAdapter by lazy {
        SearchListCourseAdapter()
    }

    private val liveAdapter by lazy {
        SearchListLiveAdapter()
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // If the extra is missing this is null, which StringUtils.isEmpty treats as empty, so the
        // observer closes the screen at once.
        viewModel.searchText.value = intent.getStringExtra("searchStr")
        mBinding.smartRecycler.recyclerView.adapter = courseAdapter
        // Only pull-to-refresh is used, since each result replaces the adapter list through
        // setList.
        mBinding.smartRecycler.refreshLayout.setEnableLoadMore(false)
        // headerView and footerView are lateinit and touched by the collectors, so they must be
        // inflated here before any result is collected.
        headerView = HeaderSearchLiveBinding.inflate(LayoutInflater.from(mContext))
        footerView = FooterSearchLiveBinding.inflate(LayoutInflater.from(mContext))
        courseAdapter.addHeaderView(headerView.root)
        courseAdapter.addFooterView(footerView.root)

        // Because the live list is nested in the course adapter's footer, live results always
        // scroll below the course results.
        footerView.recyclerView.adapter = liveAdapter

        mBinding.emptyView.tvTitle.text = "抱歉，没有找到相关内容"
        mBinding.emptyView.ivEmpty.load(R.mipmap.empty_no_search_data)
    }

    override fun initListener() {
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                initData()
                true
            } else {
                false
            }
        }
        mBinding.tvCancel.setOnClickFastListener {
            KeyboardUtils.hideSoftInput(mContext as Activity)
            finish()
        }
        mBinding.ivClose.setOnClickFastListener {
            mBinding.etSearch.setText("")
        }

        courseAdapter.setOnItemClickListener { _, _, position ->
            val courseData = courseAdapter.data[position]
            PageJumpUtil.goTo(
                "/main/course_detail",
                mapOf("COURSE_ID" to courseData.id)
            )
        }

        // The live route reuses the "COURSE_ID" key to carry the live item's id.
        liveAdapter.setOnItemClickListener { _, _, position ->
            val liveData = liveAdapter.data[position]
            PageJumpUtil.goTo(
                "/main/live_detail",
                mapOf("COURSE_ID" to liveData.id)
            )
        }

        mBinding.smartRecycler.refreshLayout.setOnRefreshListener {
            initData()
        }
    }

    override fun initObserve() {
        viewModel.searchText.observe(mContext as LifecycleOwner) {
            if (StringUtils.isEmpty(it)) {
                KeyboardUtils.hideSoftInput(mContext as Activity)
                finish()
                SearchActivity.startActivity(mContext)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mSearchCourse.collect {
                // A total of 0 hides the course header and sets tvCourseNum to "0".
                if (it.total == 0) {
                    headerView.root.hide()
                } else {
                    headerView.root.show()
                }
                mBinding.tvCourseNum.text = it.total.toString()
                courseAdapter.setList(it.courses)
                // Both collectors call this because either result may arrive first. The empty
                // state is re-checked after every update.
                showEmptyView()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mSearchLive.collect {
                if (it.total == 0) {
                    footerView.root.hide()
                } else {
                    footerView.root.show()
                }
                liveAdapter.setList(it.zlives)
                mBinding.tvLiveNum.text = it.total.toString()
                showEmptyView()
            }
        }

    }

    private fun showEmptyView() {
        // This checks adapter contents rather than totals. For example, no courses plus 3 lives
        // keeps the empty view hidden; it shows only when both lists hold no items.
        if (courseAdapter.data.size == 0 && liveAdapter.data.size == 0) {
            mBinding.emptyView.clEmptyView.show()
        } else {
            mBinding.emptyView.clEmptyView.hide()
        }
    }

    /**
     * Starts both searches together, and each result is handled separately by its own collector.
     * The keyboard search action and pull-to-refresh both come through here.
     */
    override fun initData() {
        viewModel.searchCourses()
        viewModel.searchLive()
    }

    /**
     * Stops both refresh indicators and hides the loading overlay in one place.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishRefresh()
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
        mBinding.loading.llLoading.hide()
    }
}
