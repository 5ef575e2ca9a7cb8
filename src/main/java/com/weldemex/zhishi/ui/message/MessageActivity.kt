/*
 * Shows the message list in a pull-to-refresh recycler. initData triggers an automatic refresh,
 * the refresh listener asks the view model for messages, and each emission of mMessageData fills
 * the adapter. Load-more is switched off, so refreshing is the only path here that fetches data.
 */
package com.weldemex.zhishi.ui.message

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.databinding.ActivityMessageBinding
import com.weldemex.zhishi.ui.message.adapter.MessageAdapter
import com.weldemex.zhishi.ui.message.viewmodel.MessageViewModel

class MessageActivity : BaseVMActivity<MessageViewModel, ActivityMessageBinding>() {

    private val listAdapter: MessageAdapter by lazy { MessageAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewTitle.run {
            tvTitle.text = "消息中心"
            ivBack.setOnClickFastListener {
                this@MessageActivity.finish()
            }
        }

        mBinding.smartRecycler.refreshLayout.setEnableLoadMore(false)

        mBinding.smartRecycler.recyclerView.adapter = listAdapter
    }

    override fun initListener() {
        mBinding.smartRecycler.refreshLayout.setOnRefreshListener{
            viewModel.getMessageData()
        }
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mMessageData.collect {
                // setList replaces the whole list, so each emission shows exactly the latest
                // notifications.
                listAdapter.setList(it.notifications)
            }
        }
    }

    override fun initData() {
        // Relies on the refresh listener set in initListener to start the first load.
        mBinding.smartRecycler.refreshLayout.autoRefresh()
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one is running.
     */
    override fun finishRefreshAndLoad() {
        mBinding.smartRecycler.refreshLayout.finishLoadMore()
        mBinding.smartRecycler.refreshLayout.finishRefresh()
    }
}
