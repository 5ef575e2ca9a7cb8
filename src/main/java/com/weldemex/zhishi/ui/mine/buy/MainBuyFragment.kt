/*
 * Shows the user's purchased courses in a refreshable, paged list with an empty-state panel whose
 * button opens the main page. Refresh and load-more gestures call the view model's getStudyCourse,
 * and results come back through mCourseData, where viewModel.offset decides whether the list is
 * replaced or extended. Login and course-payment events trigger a new load, and
 * finishRefreshAndLoad ends both the refresh and the load-more indicators.
 */
package com.weldemex.zhishi.ui.mine.buy

import android.os.Bundle
import coil.load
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import androidx.lifecycle.lifecycleScope

/**


 * 已购课程

 */
class MainBuyFragment : BaseVMFragment<MainBuyViewModel, FragmentMainBuyBinding>() {

    private val adapter: BuyAdapter by lazy { BuyAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.smartRecycler.recyclerView.adapter = adapter
        mBinding.layoutEmpty.ivEmpty.load(R.mipmap.empty_no_buy_course)
        mBinding.layoutEmpty.tvTitle.text = "暂无已购课程"
        mBinding.layoutEmpty.tvButton.show()
        mBinding.layoutEmpty.tvButton.setOnClickFastListener {
            PageJumpUtil.goTo("/main/main_main", mutableMapOf("page" to 0))
        }
        // The panel starts hidden, so it appears only after a result leaves the adapter empty.
        mBinding.layoutEmpty.clEmptyView.hide()
    }

    override fun lazyLoadData() {
        // autoRefresh fires onRefresh, so the first load goes through the same listener as a
        // manual pull.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        mBinding.smartRecycler.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getStudyCourse()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Passes false, unlike the default call that refresh uses.
                viewModel.getStudyCourse(false)
            }
        })

        mBinding.flType.setOnClickListener {
            viewModel.chooseType(requireContext(), mBinding.tvType, mBinding.viewType)
        }

        adapter.setOnItemClickListener { _, _, position ->
            PageJumpUtil.goTo(
                "/main/course_detail",
                mutableMapOf("COURSE_ID" to adapter.data[position].id)
            )
        }

    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mCourseData.collect {
                // A result with null courses leaves the list and the empty panel unchanged.
                it.courses?.let { courses ->
                    if (viewModel.offset == 0) {
                        // Load-more is switched back on for a first page, because a short earlier
                        // page may have turned it off.
                        mBinding.smartRecycler.refreshLayout.setEnableLoadMore(true)
                        adapter.setList(courses)
                    } else {
                        adapter.addData(courses)
                    }
                    // A short page is taken as the last one: with a limit of 10, 7 courses turn
                    // load-more off, while 10 keep it on.
                    mBinding.smartRecycler.refreshLayout.setEnableLoadMore(courses.size >= viewModel.limit)
                    if (adapter.data.isEmpty()){
                        mBinding.layoutEmpty.clEmptyView.show()
                    }else{
                        mBinding.layoutEmpty.clEmptyView.hide()
                    }
                }
            }
        }

        // Both events reload with getStudyCourse's default argument, the same call that
        // pull-to-refresh makes.
        LiveEventBus.get<Any>("LE_LOGIN").observe(mContext) {
            viewModel.getStudyCourse()
        }
        LiveEventBus.get<Any>("LE_PAY_COURSE_SUCCESS").observe(mContext) {
            viewModel.getStudyCourse()
        }

    }

    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishRefresh()
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
    }

}
