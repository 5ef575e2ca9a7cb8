/*
 * Shows a live-course screen in which a header view holds one list, fed by the view model's
 * mLiveData flow, and a main list below it, fed by mHistoryData, pages further through pull-up
 * load-more. initData starts an automatic refresh. Its onRefresh re-enables load-more and calls
 * getLiveList, and onLoadMore calls getHistoryLiveList. Tapping an item in either list opens the
 * live detail route with that item's courseId. finishRefreshAndLoad stops both the refresh and
 * load-more indicators.
 */
package com.weldemex.zhishi.ui.live

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.zhishi.databinding.ActivityLiveListBinding
import com.weldemex.zhishi.databinding.HeaderLiveListBinding
import com.weldemex.zhishi.ui.live.adapter.LiveListAdapter
import com.weldemex.zhishi.ui.live.viewmodel.LiveListModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/main/live_list")
class LiveListActivity : BaseVMActivity<LiveListModel, ActivityLiveListBinding>() {

    /**
     * Inflated in initView; the collectors in initObserve write to it, so any emission that
     * arrives before inflation would throw UninitializedPropertyAccessException.
     */
    private lateinit var mHeaderBinding: HeaderLiveListBinding

    private val listAdapter: LiveListAdapter by lazy {
        LiveListAdapter()
    }

    /**
     * A separate adapter instance for the header's own RecyclerView; reusing listAdapter would mix
     * the two data sets in one list.
     */
    private val headListAdapter: LiveListAdapter by lazy {
        LiveListAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Load-more stays off until the first refresh, so a pull-up cannot page before any first
        // page exists.
        mBinding.smartRecycler.refreshLayout.setEnableLoadMore(false)
        mBinding.smartRecycler.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = listAdapter
        }

        mHeaderBinding = HeaderLiveListBinding.inflate(LayoutInflater.from(mContext))
        mHeaderBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = headListAdapter
        }
        // Clearing headers first means a repeated initView call cannot stack a second copy of the
        // header above the list.
        listAdapter.removeAllHeaderView()
        listAdapter.addHeaderView(mHeaderBinding.root)
    }


    override fun initListener() {
        mBinding.viewTitle.run {
            tvTitle.text = "直播"
            ivBack.setOnClickFastListener {
                finish()
            }
        }
        mBinding.smartRecycler.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Each refresh turns load-more back on, because a short history page may have
                // turned it off in initObserve.
                mBinding.smartRecycler.refreshLayout.setEnableLoadMore(true)
                viewModel.getLiveList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getHistoryLiveList()
            }
        })
        // An item whose zLiveProfile is null ignores the tap.
        headListAdapter.setOnItemClickListener { _, _, position ->
            headListAdapter.data[position].zLiveProfile?.let {
                PageJumpUtil.goTo(
                    "/main/live_detail", mutableMapOf(
                        "COURSE_ID" to it.courseId
                    )
                )
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.data[position].zLiveProfile?.let {
                PageJumpUtil.goTo(
                    "/main/live_detail", mutableMapOf(
                        "COURSE_ID" to it.courseId
                    )
                )
            }
        }
    }

    override fun initData() {
        // autoRefresh shows the refresh animation and fires onRefresh, so the first load takes the
        // same path as a pull-to-refresh.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mLiveData.collect {
                // On an empty result the header section is only hidden; setList is not called, so
                // headListAdapter keeps its previous items.
                if (it.zlives.isNotEmpty()) {
                    mHeaderBinding.tvLive.visibility = View.VISIBLE
                    mHeaderBinding.recyclerView.visibility = View.VISIBLE
                    headListAdapter.setList(it.zlives)
                } else {
                    mHeaderBinding.tvLive.visibility = View.GONE
                    mHeaderBinding.recyclerView.visibility = View.GONE
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mHistoryData.collect {
                // Load-more stays enabled only for a full page. For example, 20 items keep it on,
                // while 13 items turn it off and treat that page as the last.
                mBinding.smartRecycler.refreshLayout.setEnableLoadMore(it.zlives.size >= 20)
                if (it.zlives.isNotEmpty()) {
                    mHeaderBinding.viewLine.visibility = View.VISIBLE
                    mHeaderBinding.tvBefore.visibility = View.VISIBLE
                    // An offset of 0 replaces the list with a fresh first page; any other offset
                    // appends the page to the rows already shown.
                    if (viewModel.offset == 0) {
                        listAdapter.setList(it.zlives)
                    } else {
                        listAdapter.addData(it.zlives)
                    }
                } else if (viewModel.offset == 0) {
                    mHeaderBinding.viewLine.visibility = View.GONE
                    mHeaderBinding.tvBefore.visibility = View.GONE
                    // An empty first page clears the whole list, while an empty later page keeps it.
                    listAdapter.setList(null)
                }
            }
        }
    }

    /**
     * Both indicators are finished because this single callback serves both the refresh and the
     * load-more paths.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
        mBinding.smartRecycler.refreshLayout.finishRefresh()
    }
}
