/*
 * Lists the user's organizations page by page and opens JigouMainActivity with the tapped item's
 * code. The refresh layout's listener sets the page number in offset and asks the view model for
 * that page. The flow collector then reads the same offset to decide whether the results replace
 * the list or are appended. A "LE_JIGOU_JOIN_COURSE_SUCCESS" bus event reloads from page 1.
 */
package com.weldemex.zhishi.ui.jigou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.databinding.LayoutEmptyBinding
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityJigouListBinding
import com.weldemex.zhishi.ui.jigou.adapter.JigouListAdapter
import com.weldemex.zhishi.ui.jigou.viewmodel.JigouListViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.collect

class JigouListActivity : BaseVMActivity<JigouListViewModel, ActivityJigouListBinding>() {

    companion object{
        fun startActivity(context: Context){
            val intent = Intent(context,JigouListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Page number, starting at 1. initObserve reads it when results arrive, so it must be set
     * before each request.
     */
    private var offset = 1

    internal val listAdapter: JigouListAdapter by lazy {
        JigouListAdapter()
    }

    private val mEmptyBinding: LayoutEmptyBinding by lazy {
        LayoutEmptyBinding.inflate(LayoutInflater.from(mContext),null,false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewTitle.run {
            tvTitle.text = "我的培训"
            ivBack.setOnClickFastListener {
                finish()
            }
        }

        mBinding.smartRecycler.run {
            recyclerView.adapter = listAdapter

            // With load-more disabled, onLoadMore runs only if it is enabled again elsewhere.
            refreshLayout.setEnableLoadMore(false)

            // The adapter shows this view whenever its data is empty, for example after a page-1
            // result with no items.
            listAdapter.setEmptyView(mEmptyBinding.root)

            mEmptyBinding.tvTitle.text = "您暂未加入任何机构，请先加入机构"
            mEmptyBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
            mEmptyBinding.ivEmpty.setImageResource(R.mipmap.empty_no_buy_course)
        }
    }

    override fun initListener() {

        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.data[position]
            JigouMainActivity.startActivity(mContext,item.code)
        }

        mBinding.smartRecycler.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                offset++
                getDataList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                offset = 1
                getDataList()
            }
        })

    }

    override fun initData() {
        // This triggers onRefresh, so the first load also resets offset to 1 and goes through
        // getDataList.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    private fun getDataList(isShowLoading:Boolean = false){
        viewModel.getJigouList(offset,isShowLoading)
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mjigouList.collect {
                // The choice depends on offset at emission time. After a refresh, offset is 1 and
                // the list is replaced; after one load-more, offset is 2 and the items are
                // appended.
                if (offset == 1){
                    listAdapter.setList(it.jigous)
                }else{
                    listAdapter.addData(it.jigous)
                }
            }
        }
    }

    override fun initBus() {
        // This reloads page 1 by calling getDataList directly, so no refresh animation plays and
        // no loading dialog shows.
        LiveEventBus.get<Any>("LE_JIGOU_JOIN_COURSE_SUCCESS").observe(mContext) {
            offset = 1
            getDataList()
        }
    }

    /**
     * Both indicators are ended, whichever one was active.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.run {
            finishLoadMore()
            finishRefresh()
        }
    }

}
