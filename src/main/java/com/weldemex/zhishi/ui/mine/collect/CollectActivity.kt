/*
 * Shows the user's collected courses as a paged, pull-to-refresh list built on BaseListVMActivity,
 * which holds offset and limit and calls getData. Each page request goes to CollectViewModel, and
 * its mCollectData flow returns results to initObserve, where they fill the adapter. Tapping a
 * row's cancel button runs the adapter callback, which hands the item and the adapter to the view
 * model. A bus event redraws every row.
 */
package com.weldemex.zhishi.ui.mine.collect

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldemex.module_common.base.BaseListVMActivity
import com.weldemex.module_core.bean.CourseData
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityCommonRecyclerviewBinding
import com.weldemex.zhishi.ui.mine.collect.adapter.CollectAdapter
import com.weldemex.zhishi.ui.mine.collect.viewmodel.CollectViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Route(path = "/module_mine/collect")
class CollectActivity : BaseListVMActivity<CollectViewModel, ActivityCommonRecyclerviewBinding, CourseData>() {


    /**
     * Created with the activity; initListener casts it to CollectAdapter, so assigning another
     * adapter type would throw ClassCastException there.
     */
    override var adapter: BaseQuickAdapter<CourseData, *> = CollectAdapter()


    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mBinding.smartRecycler.refreshLayout
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.smartRecycler.recyclerView
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.layoutTitle.tvTitle.text = "收藏"
        adapter.setEmptyView(R.layout.layout_empty)
        // Both lookups use safe calls, so an empty layout without these ids just keeps its default
        // image and text.
        adapter.emptyLayout?.findViewById<ImageView>(R.id.iv_empty)?.setImageResource(R.mipmap.empty_no_colect)
        adapter.emptyLayout?.findViewById<TextView>(R.id.tv_title)?.text = "暂无收藏"
    }

    override fun initListener() {
        mBinding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        (adapter as CollectAdapter).callback = object : CollectAdapter.CancelCallback {
            override fun cancelCollect(item: CourseData) {
                viewModel.cancelCollect(item, adapter)

            }
        }
    }


    override fun initData() {
        // Fires the refresh layout's refresh handling, so the first load shows the same indicator
        // as a pull-down.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    override fun initObserve() {
        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.mCollectData.collect {
                val list = it.courses
                // A null course list is ignored, leaving both the rows and the load-more state as
                // they were.
                if (list != null) {
                    if (offset == 0) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                    // For example, with limit 10, a page of 10 keeps load-more on and a page of 7
                    // turns it off; a final page of exactly 10 still allows one more request.
                    mBinding.smartRecycler.refreshLayout.setEnableLoadMore(list.size >= limit)
                }
            }
        }
    }

    override fun getData() {
        viewModel.getCollectCourse(offset, limit)
    }

    /**
     * Both are called because either a refresh or a load-more may be in progress.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
        mBinding.smartRecycler.refreshLayout.finishRefresh()
    }

    /**
     * 观察事件
     */
    override fun initBus() {
        LiveEventBus
            .get<Any>("LE_VIP_CHANGE")
            .observe(mContext as LifecycleOwner, Observer {
                // Rebinds every row so convert re-runs its tag and price checks.
                adapter.notifyDataSetChanged()
            })
    }

}
