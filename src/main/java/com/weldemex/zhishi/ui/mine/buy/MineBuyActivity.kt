/*
 * Shows a paged, pull-to-refresh list of the user's courses, backed by MainBuyViewModel. initData
 * starts an automatic refresh, and the refresh and load-more listeners ask the view model for
 * data. initObserve collects mCourseData and, based on viewModel.offset, either replaces or
 * extends the adapter's list. Login and course-payment bus events reload the list, while a VIP
 * change only redraws the existing rows.
 */
package com.weldemex.zhishi.ui.mine.buy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import coil.load
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityMineBuyBinding
import com.weldemex.zhishi.ui.main.adapter.BuyAdapter
import com.weldemex.zhishi.ui.main.viewmodel.MainBuyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.collect

class MineBuyActivity : BaseVMActivity<MainBuyViewModel, ActivityMineBuyBinding>() {

    private val adapter by lazy {
        BuyAdapter()
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutTitle.tvTitle.text = "已学课程"
        mBinding.smartRecycler.recyclerView.adapter = adapter

        mBinding.layoutEmpty.apply {
            ivEmpty.load(R.mipmap.empty_no_buy_course)
            tvTitle.text = "暂无已购课程"
            tvButton.show()
            tvButton.setOnClickFastListener {
                // The empty-state button opens the main route with page set to 0.
                PageJumpUtil.goTo("/main/main_main", mutableMapOf<String, Any>().apply { put("page", 0) })
            }
            // The empty view starts hidden and is shown only after a collected result leaves the
            // adapter with no rows.
            clEmptyView.hide()
        }
    }

    override fun initListener() {
        mBinding.smartRecycler.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more passes false, while refresh uses the parameter's default value.
                viewModel.getStudyCourse(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getStudyCourse()
            }
        })

        mBinding.flType.setOnClickListener {
            viewModel.chooseType(mContext, mBinding.tvType, mBinding.viewType)
        }

        // The position indexes adapter.data, so a click opens whatever item is at that position in
        // the current list.
        adapter.setOnItemClickListener { _, _, position ->
            PageJumpUtil.goTo(
                "/main/course_detail",
                mutableMapOf<String, Any>().apply { put("COURSE_ID", adapter.data[position].id) }
            )
        }

        mBinding.layoutTitle.ivBack.setOnClickFastListener {
            finish()
        }
    }

    /**
     * Both calls are made because either a refresh or a load-more may be the one in progress.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishRefresh()
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
    }


    override fun initData() {
        // autoRefresh fires onRefresh, so the first load goes through the same listener path as a
        // manual pull.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mCourseData.collect { bean ->

                bean.courses?.let {
                    // An offset of 0 is treated as the first page, so the list is replaced instead
                    // of appended to.
                    if (viewModel.offset == 0) {//刷新
                        mBinding.smartRecycler.refreshLayout.setEnableLoadMore(true)
                        adapter.setList(it)
                    } else {
                        adapter.addData(it)
                    }

                    // A short page turns off load-more. For example, with a limit of 10, a page of
                    // 7 disables it, while a page of 10 keeps it on.
                    mBinding.smartRecycler.refreshLayout.setEnableLoadMore(it.size >= viewModel.limit)

                    // Emptiness is checked on the whole list, so an empty later page keeps the
                    // earlier rows and the empty view stays hidden.
                    if (adapter.data.isEmpty()) {
                        mBinding.layoutEmpty.clEmptyView.show()
                    } else {
                        mBinding.layoutEmpty.clEmptyView.hide()
                    }
                }

            }
        }

        LiveEventBus.get<Any>("LE_LOGIN").observe(mContext) {
            viewModel.getStudyCourse()
        }
        LiveEventBus.get<Any>("LE_PAY_COURSE_SUCCESS").observe(mContext) {
            viewModel.getStudyCourse()
        }
        LiveEventBus.get<Any>("LE_VIP_CHANGE").observe(mContext) {
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val TAG = "MineBuyActivity"

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MineBuyActivity::class.java))
        }
    }
}
