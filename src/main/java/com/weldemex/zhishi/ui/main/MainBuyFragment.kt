/*
 * Shows a refreshable, pageable list of purchased courses with an empty-state placeholder.
 * Pull-to-refresh, load-more, login events and course-payment events all call the view model's
 * getStudyCourse, and the results come back through the mCourseData flow collected in initObserve.
 * There, the view model's offset decides whether a page replaces the list or is appended to it.
 * The page size decides whether more can be loaded. finishRefreshAndLoad ends both refresh-layout
 * animations.
 */
package com.weldemex.zhishi.ui.main

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentMainBuyBinding
import com.weldemex.zhishi.ui.main.adapter.BuyAdapter
import com.weldemex.zhishi.ui.main.viewmodel.MainBuyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * description ：“已购”
 */
class MainBuyFragment: BaseVMFragment<MainBuyViewModel,FragmentMainBuyBinding>() {

    private val adapter: BuyAdapter by lazy {
        BuyAdapter()
    }

    override fun lazyLoadData() {
        // autoRefresh plays the header animation and fires the onRefresh listener set in
        // initListener, which requests the first page.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.smartRecycler.recyclerView.adapter = adapter
        mBinding.layoutEmpty.apply {
            // empty-list illustration resource
            Coil.imageLoader(ivEmpty.context).enqueue(
                ImageRequest.Builder(ivEmpty.context).data(R.mipmap.empty_no_buy_course).target(ivEmpty).build()
            )
            tvTitle.text = "暂无已购课程"
            tvButton.show()
            tvButton.setOnClickFastListener {
                PageJumpUtil.goTo("/main/main_main", mutableMapOf<String, Any?>().apply {
                    this["page"] = 0
                })
            }
            // The placeholder starts hidden; only the collector in initObserve shows it, and only
            // once a result arrives with an empty list.
            clEmptyView.hide()
        }
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mCourseData.collect {
                // A result whose courses is null changes neither the list nor the empty view.
                it.courses?.let { cs ->
                    viewModel.apply {
                        // An offset of 0 marks the first page, so the list is replaced and
                        // load-more is switched back on.
                        if(offset == 0){
                            mBinding.smartRecycler.refreshLayout.setEnableLoadMore(true)
                            adapter.setList(cs)
                        }else{
                            adapter.addData(cs)
                        }
                        // A short page ends paging: with limit 10, a page of 10 keeps load-more
                        // on, while a page of 7 turns it off.
                        mBinding.smartRecycler.refreshLayout.setEnableLoadMore(!(cs.size < limit))
                        // The empty state checks the whole adapter list, not just this page, so an
                        // empty later page keeps earlier items visible.
                        if (adapter.data.isEmpty()){
                            mBinding.layoutEmpty.clEmptyView.show()
                        }else{
                            mBinding.layoutEmpty.clEmptyView.hide()
                        }
                    }
                }
            }
        }
        // Logging in and paying for a course both reload with the default argument, the same call
        // that onRefresh makes.
        LiveEventBus.get("LE_LOGIN").observe(mContext) {
            viewModel.getStudyCourse()
        }

        LiveEventBus.get("LE_PAY_COURSE_SUCCESS").observe(mContext) {
            viewModel.getStudyCourse()
        }

    }

    override fun initListener() {
        mBinding.smartRecycler.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // false is passed only for load-more; refresh uses the default argument.
                viewModel.getStudyCourse(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getStudyCourse()
            }

        })

        mBinding.flType.setOnClickListener {
            viewModel.chooseType(requireContext(),mBinding.tvType, mBinding.viewType)
        }

        adapter.setOnItemClickListener { _, _, position ->
            PageJumpUtil.goTo("/main/course_detail", mutableMapOf<String, Any?>().apply {
                // position indexes the adapter's current list, so the id matches the row that was
                // tapped.
                this["COURSE_ID"] = adapter.data[position].id
            })
        }
    }

    override fun finishRefreshAndLoad() {
        // Either a refresh or a load-more may be running, so both are told to finish.
        mBinding.smartRecycler.refreshLayout.finishRefresh()
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
    }
}
