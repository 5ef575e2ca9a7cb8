/*
 * Base for paged list screens: refresh restarts paging and load-more advances it, both through
 * getData, and the subclass answers with setRefreshLoad to stop both indicators and turn load-more
 * off at the end. adapter must be set before initView attaches it.
 */
package com.weldemex.module_common.base

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseListVMActivity<VM : BaseViewModel, VB : ViewBinding,IB>:BaseVMActivity<VM,VB>() {
    open lateinit var adapter: BaseQuickAdapter<IB, *>

    /**
     * Page index: refresh sets it to 0 and each load-more adds 1.
     */
    var offset = 0
    var limit = 20


    abstract fun getData()

    abstract fun getSmartRefreshLayout(): SmartRefreshLayout

    abstract fun getRecyclerView():RecyclerView

    override fun initView(savedInstanceState: Bundle?) {
        getRecyclerView().adapter=adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getSmartRefreshLayout().setOnRefreshListener {
            offset=0
            // Undoes an earlier setRefreshLoad(true) that turned load-more off.
            getSmartRefreshLayout().setEnableLoadMore(true)
            getData()
        }
        getSmartRefreshLayout().setOnLoadMoreListener {
            offset++
            getData()
        }
    }


    fun setRefreshLoad(isEnd : Boolean) {
        getSmartRefreshLayout().finishRefresh()
        getSmartRefreshLayout().finishLoadMore()
        getSmartRefreshLayout().setEnableLoadMore(!isEnd)
    }
}
