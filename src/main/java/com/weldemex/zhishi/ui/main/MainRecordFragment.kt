/*
 * Shows the signed-in user's paged list of recordings under a header that holds the counts, an
 * empty hint and the buttons to record or upload local audio. Taps on rows and their buttons
 * either open the record or detail screens or call the view model to delete, rename or export. The
 * results come back through the view model's flows, and the fragment applies them to the adapter
 * and the count. mTotalRecordCount, the adapter data and the header text stay in step because
 * updateRecordEmptyState runs after every list change. Leaving for another screen sets
 * mNeedRefreshOnResume, so onResume fetches page one again and mergeFirstPage puts it in front of
 * the rows already loaded.
 */
package com.weldemex.zhishi.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.AntiShakeUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.RecordTaskListData
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentMainRecordBinding
import com.weldemex.zhishi.databinding.HeaderMianRecordBinding
import com.weldemex.zhishi.helper.MemberCenterHelper
import com.weldemex.zhishi.helper.RecordSummaryAiHelper
import com.weldemex.zhishi.ui.main.adapter.MainRecordAdapter
import com.weldemex.zhishi.ui.main.record.RecordActivity
import com.weldemex.zhishi.ui.main.record.RecordFinishActivity
import com.weldemex.zhishi.ui.main.record.dialog.DeleteRecordDialog
import com.weldemex.zhishi.ui.main.record.dialog.EditRecordTitleDialog
import com.weldemex.zhishi.ui.main.viewmodel.LocalAudioUploadState
import com.weldemex.zhishi.ui.main.viewmodel.MainRecordViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent

class MainRecordFragment : BaseVMFragment<MainRecordViewModel, FragmentMainRecordBinding>() {
    companion object {
        const val TAG = "MainRecordFragment"
        /**
         * Compared case-insensitively against each exported file's type; only the first match is
         * opened.
         */
        private const val SUMMARY_FILE_TYPE = "summary"
    }

    private var mDeleteRecordDialog: DeleteRecordDialog? = null
    private var mEditRecordTitleDialog: EditRecordTitleDialog? = null
    /**
     * True from the Uploading state until dismissLocalAudioLoading runs. While set, the chooser
     * will not open again, and it keeps showLoading and dismissLoading paired.
     */
    private var mLocalAudioUploading = false

    // 跳转到录音或详情页后置位，返回时在 onResume 静默刷新第一页并与已加载列表合并
    private var mNeedRefreshOnResume = false

    /**
     * Total reported by the server, not the adapter size. It drives the header text and the
     * load-more stop check, and is lowered by one on each local delete.
     */
    private var mTotalRecordCount = 0
    /**
     * Task id and title taken from the edit dialog. They are held until mRecordTaskUpdateTitle
     * emits, then applied to the matching row and cleared.
     */
    private var mPendingEditTaskId = ""
    private var mPendingEditTitle = ""

    private val mMainRecordAdapter = MainRecordAdapter()
    /**
     * Lazy, so it inflates on first use with mContext. It has no parent until initView sets it as
     * the adapter header.
     */
    private val mHeaderBinding: HeaderMianRecordBinding by lazy {
        HeaderMianRecordBinding.inflate(LayoutInflater.from(mContext), null, false)
    }

    /**
     * Registered as a property initializer, before the fragment starts, as the Activity Result API
     * requires. The callback gets null when the picker is cancelled.
     */
    private val mAudioFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        handleLocalAudioSelected(uri)
    }

    private val recordListObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateRecordEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateRecordEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateRecordEmptyState()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.recyclerView.adapter = mMainRecordAdapter
        mMainRecordAdapter.setHeaderView(mHeaderBinding.root)
        mMainRecordAdapter.registerAdapterDataObserver(recordListObserver)
        // Starting from an empty list and then updating right away shows a count of 0 and the
        // empty hint before any data arrives.
        mMainRecordAdapter.setList(emptyList())
        updateRecordEmptyState()
        // Only clicks on these ids reach setOnItemChildClickListener.
        mMainRecordAdapter.addChildClickViewIds(
            R.id.ivEdit,
            R.id.ivDelete,
            R.id.tvUseThis
        )
    }

    private fun updateRecordEmptyState() {
        val total = mTotalRecordCount
        // Both labels use the server total, so they can read 25 while only 20 rows are loaded. The
        // empty hint follows the adapter data instead.
        mHeaderBinding.tvRecordTotal.text = "共 $total 条录音记录"
        mHeaderBinding.tvRecordCount.text = "${total}条记录"
        mHeaderBinding.tvEmpty.isVisible = mMainRecordAdapter.data.isEmpty()
    }

    override fun initListener() {
        mHeaderBinding.llRecord.setOnClickFastListener {
            // A logged-out user goes to the login route, and no permission is requested.
            if (!UserUtils.getInstance().isLogin) {
                PageJumpUtil.goTo("/module_login/login")
                return@setOnClickFastListener
            }
            PermissionX.init(mContext)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, grantedList, deniedList ->
                    LogUtils.d(TAG, "allGranted->$allGranted")
                    if (allGranted) {
                        // Set before leaving, so returning to this fragment triggers a silent
                        // first-page refresh.
                        mNeedRefreshOnResume = true
                        RecordActivity.startActivity(mContext)
                    } else {
                        ToastUtils.showShort("录音需要麦克风权限")
                    }
                }
        }

        mMainRecordAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mMainRecordAdapter.getItem(position)
            mNeedRefreshOnResume = true
            RecordFinishActivity.startActivity(mContext, item.task_id, item.title)
        }

        mMainRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mMainRecordAdapter.getItem(position)
            when (view.id) {
                R.id.ivDelete -> {
                    val deleteRecordDialog = mDeleteRecordDialog
                    // Taps are ignored while the previous dialog is still showing, so dialogs
                    // don't stack. Otherwise a new dialog is built for the tapped item.
                    if (deleteRecordDialog != null && deleteRecordDialog.isShowing) {
                        return@setOnItemChildClickListener
                    }
                    mDeleteRecordDialog = DeleteRecordDialog(
                        mContext,
                        item.title,
                        MainRecordAdapter.formatRecordInfo(item)
                    ).setOnDeleteListener {
                        // This only sends the request. The row is removed later, when
                        // mRecordTaskDelete emits this task id.
                        viewModel.deleteRecordTask(item.task_id)
                    }
                    mDeleteRecordDialog?.show()
                }

                R.id.ivEdit -> {
                    val editRecordTitleDialog = mEditRecordTitleDialog
                    if (editRecordTitleDialog != null && editRecordTitleDialog.isShowing) {
                        return@setOnItemChildClickListener
                    }
                    mEditRecordTitleDialog = EditRecordTitleDialog(mContext, item.title)
                        .setOnConfirmListener { newTitle ->
                            mPendingEditTaskId = item.task_id
                            mPendingEditTitle = newTitle
                            viewModel.updateRecordTaskTitle(item.task_id, newTitle)
                        }
                    mEditRecordTitleDialog?.show()
                }

                R.id.tvUseThis -> {
                    // Drops rapid repeated taps on the same view.
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return@setOnItemChildClickListener
                    }
                    MobclickAgent.onEvent(mContext, "list_click_quote")
                    // The export result arrives through the recordTaskExport collector.
                    viewModel.exportRecordTask(item.task_id, false, true)
                }
            }
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears the no-more-data state so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false)
                viewModel.getRecordTaskList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: with a total of 25 and 20 loaded, the next page is requested. With 25
                // loaded, load-more stops without a request.
                if (mMainRecordAdapter.data.size >= mTotalRecordCount) {
                    refreshLayout.setNoMoreData(true)
                    refreshLayout.finishLoadMore()
                } else {
                    viewModel.getRecordTaskList(false)
                }
            }

        })

        mHeaderBinding.llUpload.setOnClickFastListener {
            if (!UserUtils.getInstance().isLogin) {
                PageJumpUtil.goTo("/module_login/login")
                return@setOnClickFastListener
            }
            openLocalAudioChooser()
        }

    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.membershipRequired.collect {
                dismissLocalAudioLoading()
                MemberCenterHelper.open(mContext)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mRecordTaskList.collect {
                // A null emission resets the list and count to empty.
                if (it == null) {
                    mTotalRecordCount = 0
                    mMainRecordAdapter.setList(emptyList())
                    updateRecordEmptyState()
                    return@collect
                }
                mTotalRecordCount = it.total
                // Page 1 or lower replaces the list, and later pages append to it. No-more-data
                // turns on once the adapter holds at least the total.
                if (it.page <= 1) {
                    mMainRecordAdapter.setList(it.list)
                } else {
                    mMainRecordAdapter.addData(it.list)
                }
                mBinding.refreshLayout.setNoMoreData(mMainRecordAdapter.data.size >= it.total)
                updateRecordEmptyState()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.recordTaskFirstPage.collect { data ->
                mergeFirstPage(data)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mRecordTaskUpdateTitle.collect {
                // Uses the id from the response when it is non-blank, otherwise the pending id.
                // The new title always comes from mPendingEditTitle, so a blank pending title
                // leaves the row unchanged.
                val targetTaskId = it?.task_id?.takeIf { id -> id.isNotBlank() } ?: mPendingEditTaskId
                val targetIndex = mMainRecordAdapter.data.indexOfFirst { task -> task.task_id == targetTaskId }
                if (targetIndex >= 0 && mPendingEditTitle.isNotBlank()) {
                    val updatedItem = mMainRecordAdapter.getItem(targetIndex).copy(title = mPendingEditTitle)
                    mMainRecordAdapter.setData(targetIndex, updatedItem)
                }
                mPendingEditTaskId = ""
                mPendingEditTitle = ""
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mRecordTaskDelete.collect {
                // The emitted value is the id of the deleted task.
                val targetIndex = mMainRecordAdapter.data.indexOfFirst { task -> task.task_id == it }
                if (targetIndex >= 0) {
                    mMainRecordAdapter.removeAt(targetIndex)
                    // Floored at 0 so the count cannot go negative if more rows were shown than
                    // the total.
                    mTotalRecordCount = (mTotalRecordCount - 1).coerceAtLeast(0)
                    updateRecordEmptyState()
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.recordTaskExport.collect {
                // If there is no export, no summary file, or a blank download URL, a toast is
                // shown instead of opening the helper.
                val summaryFile = it?.files?.firstOrNull { file -> file.type.equals(SUMMARY_FILE_TYPE, ignoreCase = true) }
                if (summaryFile == null || summaryFile.download_url.isBlank()) {
                    ToastUtils.showShort("没有可引用的纪要文件")
                    return@collect
                }
                RecordSummaryAiHelper.open(mContext, summaryFile)
            }
        }
        lifecycleScope.launchWhenCreated {
            // Opens the detail page for the new offline task, titled with the view model's stored
            // title. It also flags a refresh for when the user comes back.
            viewModel.offlineTask.collect {
                if (it != null) {
                    dismissLocalAudioLoading()
                    LogUtils.d(TAG, "离线转写任务创建成功 taskId=${it.task_id}")
                    mNeedRefreshOnResume = true
                    RecordFinishActivity.startActivity(mContext, it.task_id, viewModel.currentOfflineTaskTitle)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.localAudioUploadState.collect { state ->
                when (state) {
                    LocalAudioUploadState.Idle -> Unit
                    // Loading is shown only once, even if Uploading is emitted repeatedly.
                    LocalAudioUploadState.Uploading -> showLocalAudioLoading()
                    is LocalAudioUploadState.Success -> {
                        dismissLocalAudioLoading()
                        // Success and Error both hide the loading and clear the upload state
                        // before acting on the result.
                        viewModel.clearLocalAudioUploadState()
                        LogUtils.d(TAG, "离线转写任务创建成功 taskId=${state.task.task_id}")
                        mNeedRefreshOnResume = true
                        RecordFinishActivity.startActivity(mContext, state.task.task_id, viewModel.currentOfflineTaskTitle)
                    }

                    is LocalAudioUploadState.Error -> {
                        dismissLocalAudioLoading()
                        viewModel.clearLocalAudioUploadState()
                        ToastUtils.showShort(state.message)
                    }
                }
            }
        }
    }

    override fun initBus() {
        // Login and logout both go through refreshRecordTaskList, which either reloads the list or
        // clears it.
        LiveEventBus.get<Any>("LE_LOGIN").observe(mContext) {
            refreshRecordTaskList()
        }
        LiveEventBus.get<Any>("LE_LOGIN_OUT").observe(mContext) {
            refreshRecordTaskList()
        }
    }

    override fun lazyLoadData() {
        refreshRecordTaskList()
    }

    override fun onResume() {
        super.onResume()
        if (mNeedRefreshOnResume) {
            // Cleared before refreshing, so one return causes only one silent refresh.
            mNeedRefreshOnResume = false
            refreshFirstPageSilently()
        }
    }

    /**
     * 已登录时静默请求列表第一页，结果在 mergeFirstPage 中与当前已加载列表合并（新任务置顶）。
     */
    fun refreshFirstPageSilently() {
        if (UserUtils.getInstance().isLogin) {
            viewModel.refreshRecordTaskListFirstPage()
        }
    }

    private fun mergeFirstPage(firstPage: RecordTaskListData) {
        // A snapshot copy, because setList below replaces the adapter data.
        val currentList = mMainRecordAdapter.data.toList()
        val firstPageIds = firstPage.list.map { it.task_id }.toHashSet()
        // 列表为空时保留第一页全部条数，否则保持当前已加载条数（不超过总量）
        val keepCount = if (currentList.isEmpty()) firstPage.list.size else minOf(currentList.size, firstPage.total)
        // Example: loaded [A,B,C,D] and page one [N,A,B] with a total of 5. keepCount is
        // min(4,5)=4, enriched is [N,A,B,C,D], and merged is [N,A,B,C]. D is dropped, and
        // no-more-data stays off because 4 is less than 5.
        val enriched = firstPage.list + currentList.filter { it.task_id !in firstPageIds }
        val merged = enriched.take(keepCount)

        mTotalRecordCount = firstPage.total
        mMainRecordAdapter.setList(merged)
        // Compared against the fresh total, so load-more can fetch the rows that were trimmed.
        mBinding.refreshLayout.setNoMoreData(merged.size >= firstPage.total)
        updateRecordEmptyState()
    }

    private fun refreshRecordTaskList() {
        if (UserUtils.getInstance().isLogin) {
            viewModel.getRecordTaskList(true, false)
        } else {
            // When logged out, the list is cleared locally without a request.
            mTotalRecordCount = 0
            mMainRecordAdapter.setList(emptyList())
            updateRecordEmptyState()
        }
    }

    private fun openLocalAudioChooser() {
        if (mLocalAudioUploading) {
            LogUtils.d(TAG, "本地音频正在上传识别中")
            return
        }
        LogUtils.d(TAG, "打开本地音频选择器")
        // application/octet-stream is included so files without a specific audio MIME type can
        // still be picked.
        mAudioFileLauncher.launch(arrayOf("audio/*", "video/mp4", "video/webm", "application/ogg", "application/octet-stream"))
    }

    private fun handleLocalAudioSelected(uri: Uri?) {
        if (uri == null) {
            LogUtils.d(TAG, "取消选择本地音频文件")
            return
        }
        LogUtils.d(TAG, "已选择本地音频文件")
        // A failure here is swallowed, for example when the provider offers no persistable grant.
        // The upload still starts with the same uri.
        runCatching {
            mContext.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        viewModel.uploadLocalAudio(mContext, uri)
    }

    private fun showLocalAudioLoading() {
        if (mLocalAudioUploading) {
            return
        }
        mLocalAudioUploading = true
        showLoading()
    }

    private fun dismissLocalAudioLoading() {
        // Does nothing when loading was not shown by this fragment, so dismissLoading is never
        // called unpaired.
        if (!mLocalAudioUploading) {
            return
        }
        mLocalAudioUploading = false
        dismissLoading()
    }

    override fun finishRefreshAndLoad() {
        // Ends both the refresh and load-more indicators, whichever one is running.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

}
