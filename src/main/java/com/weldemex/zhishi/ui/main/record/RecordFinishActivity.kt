/*
 * Shows a finished recording task in two tabs, a transcript page and a summary page, and keeps
 * asking the view model for the task detail every 2.5 seconds until the transcript is ready and
 * the summary has reached a final status. Each detail emission goes through renderDetail, which
 * updates the title, both fragments and latestDetail. latestDetail then decides whether the
 * summary can be referenced and whether a local audio file can be exported. Transcript and summary
 * exports go through the view model. pendingExportPurpose, set just before each export request,
 * tells the shared result collector whether to open a share sheet or hand the summary file to
 * RecordSummaryAiHelper.
 */
package com.weldemex.zhishi.ui.main.record

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.adapter.FragmentPager2Adapter
import com.weldemex.module_core.bean.RecordTaskDetailData
import com.weldemex.module_core.bean.RecordTaskExportFile
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityRecordFinishBinding
import com.weldemex.zhishi.helper.RecordSummaryAiHelper
import com.weldemex.zhishi.helper.RecordingExportShareHelper
import com.weldemex.zhishi.ui.main.record.dialog.ExportRecordDialog
import com.weldemex.zhishi.ui.main.viewmodel.MainRecordViewModel
import com.weldemex.zhishi.ui.main.viewmodel.RetryRecordTaskSummaryState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordFinishActivity : BaseActivity<ActivityRecordFinishBinding>() {
    /**
     * Titles are looked up by pager position, so their order must match the order in which
     * fragments are added to mFragments.
     */
    private val mTabTitles = arrayOf("实时转写", "AI总结")
    private val mFragments: MutableList<Fragment> = mutableListOf()
    private var mTabLayoutMediator: TabLayoutMediator? = null
    private lateinit var transcribeFragment: RecordFinishTranscribeFragment
    private lateinit var summaryFragment: RecordFinishSummaryFragment

    private var exportRecordDialog: ExportRecordDialog? = null
    /**
     * Holds a single purpose: it is set right before exportRecordTask and cleared when the result
     * arrives. A second request made before the first result arrives overwrites it, and results
     * that arrive while it is null are ignored.
     */
    private var pendingExportPurpose: ExportPurpose? = null

    private val detailViewModel: MainRecordViewModel by lazy {
        ViewModelProvider(this)[MainRecordViewModel::class.java]
    }

    /**
     * An empty string when the extra is missing. Every use checks isBlank rather than null.
     */
    private val taskId: String by lazy {
        intent.getStringExtra(EXTRA_TASK_ID).orEmpty()
    }

    private val recordTitle: String by lazy {
        intent.getStringExtra(EXTRA_RECORD_TITLE).orEmpty()
    }
    /**
     * Null until the first detail emission. Until then the summary cannot be referenced and no
     * audio file is offered.
     */
    private var latestDetail: RecordTaskDetailData? = null

    private enum class ExportPurpose {
        SHARE,
        REFERENCE_AI
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = recordTitle.ifBlank { DEFAULT_RECORD_TITLE }
        mFragments.clear()
        transcribeFragment = RecordFinishTranscribeFragment.newInstance()
        summaryFragment = RecordFinishSummaryFragment.newInstance()
        // With no task id a retry cannot be sent, so the summary page is set straight to FAILED.
        summaryFragment.onRetrySummary = {
            if (taskId.isBlank()) {
                summaryFragment.showState(RecordFinishSummaryFragment.SummaryState.FAILED)
            } else {
                detailViewModel.retryRecordTaskSummary(taskId)
            }
        }
        mFragments += transcribeFragment
        mFragments += summaryFragment
        mBinding.viewPager.adapter = FragmentPager2Adapter(this, mFragments)
        // Keeps both pages alive, so render reaches both fragments no matter which tab is visible.
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        // Turns off the pager's own state saving, so after recreation the pager uses the fragments
        // built here rather than restored pager state.
        mBinding.viewPager.isSaveEnabled = false
        // Only position 0 starts selected. After that, the listener below keeps the colours and
        // indicator in step with the selection.
        mTabLayoutMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.customView = createTabView(mTabTitles[position], position == 0)
        }
        mTabLayoutMediator?.attach()
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun createTabView(title: String, selected: Boolean): View {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.item_record_finish_tab, mBinding.tabLayout, false)
        view.findViewById<TextView>(R.id.tvTabTitle)!!.text = title
        updateTabView(view, selected)
        return view
    }

    private fun updateTabView(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.let { updateTabView(it, selected) }
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so a tab's size does not change when
     * it is selected.
     */
    private fun updateTabView(view: View, selected: Boolean) {
        view.findViewById<TextView>(R.id.tvTabTitle)!!.setTextColor(
            ContextCompat.getColor(this, if (selected) R.color.color_165DFF else R.color.color_999999)
        )
        view.findViewById<View>(R.id.viewIndicator)!!.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickFastListener {
            finish()
        }
        mBinding.tvReferenceAi.setOnClickFastListener {
            MobclickAgent.onEvent(mContext, "result_click_quote")
            exportSummaryToAi()
        }
        mBinding.tvExport.setOnClickFastListener {
            // Stops a second dialog from stacking on one that is already showing.
            if (exportRecordDialog?.isShowing == true) return@setOnClickFastListener
            // Audio availability is read from latestDetail when the dialog opens. For example, a
            // path ending in "a.m4a" passes true and "m4a" to the dialog.
            val audioFile = readableAudioFile()
            exportRecordDialog = ExportRecordDialog(
                this,
                audioFile != null,
                audioFile?.extension.orEmpty()
            ).setOnExportListener { content ->
                exportRecordContent(content)
            }
            exportRecordDialog?.show()
        }
    }

    override fun initData() {
        // Each stream is collected in its own coroutine tied to lifecycleScope.
        lifecycleScope.launchWhenCreated {
            detailViewModel.mRecordTaskDetail.collect { data ->
                renderDetail(data)
            }
        }

        lifecycleScope.launchWhenCreated {
            detailViewModel.retryRecordTaskSummary.collect { state ->
                when (state) {
                    is RetryRecordTaskSummaryState.Success -> {
                        // requestTaskDetail posts a new pollTask, so the pending one is removed
                        // first to keep a single polling chain.
                        pollHandler.removeCallbacks(pollTask)
                        requestTaskDetail()
                    }
                    RetryRecordTaskSummaryState.Error -> {
                        summaryFragment.showState(RecordFinishSummaryFragment.SummaryState.FAILED)
                    }
                    else -> Unit
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            detailViewModel.recordTaskExport.collect { data ->
                when (val purpose = pendingExportPurpose) {
                    ExportPurpose.REFERENCE_AI -> {
                        pendingExportPurpose = null
                        // Matches type "summary" ignoring case, and also requires a non-blank
                        // download_url before opening the AI helper.
                        val summaryFile = data?.files?.firstOrNull { it.type.equals(SUMMARY_FILE_TYPE, ignoreCase = true) }
                        if (summaryFile == null || summaryFile.download_url.isNullOrBlank()) {
                            ToastUtils.showShort("没有可引用的纪要文件")
                        } else {
                            RecordSummaryAiHelper.open(this@RecordFinishActivity, summaryFile)
                        }
                    }
                    ExportPurpose.SHARE -> {
                        pendingExportPurpose = null
                        // Sharing uses the first returned file whatever its type.
                        val exportedFile = data?.files?.firstOrNull()
                        if (exportedFile == null) {
                            ToastUtils.showShort("没有可分享的导出文件")
                        } else {
                            shareExportFile(exportedFile = exportedFile)
                        }
                    }
                    null -> Unit
                }
            }
        }

        requestTaskDetail()
    }

    /**
     * Without a task id, both pages stay in their loading state and no poll is scheduled.
     * Otherwise it fetches the detail and posts pollTask, which calls this method again. The loop
     * ends only through removeCallbacks in renderDetail, a retry success or onDestroy.
     */
    private fun requestTaskDetail() {
        if (taskId.isBlank()) {
            transcribeFragment.showTranscribeLoading()
            summaryFragment.showState(RecordFinishSummaryFragment.SummaryState.LOADING)
            return
        }
        detailViewModel.getRecordTaskDetail(taskId, false)
        pollHandler.postDelayed(pollTask, POLL_INTERVAL_MS)
    }

    private fun renderDetail(detail: RecordTaskDetailData?) {
        latestDetail = detail
        // Title falls back from the server title to the intent title and then to the default, with
        // blank values skipped at each step.
        mBinding.tvTitle.text = detail?.title.orEmpty().ifBlank { recordTitle.ifBlank { DEFAULT_RECORD_TITLE } }
        transcribeFragment.render(detail)
        summaryFragment.render(detail)

        // Polling stops only when both checks hold, and both use exact case-sensitive strings. For
        // example, transcript "ready" with summary "processing" keeps polling, and so does a null
        // detail.
        val transcribeReady = detail?.transcript_status == "ready"
        val summaryTerminal = setOf("success", "empty", "failed").contains(detail?.summary_status)
        if (transcribeReady && summaryTerminal) {
            pollHandler.removeCallbacks(pollTask)
        }
    }

    /**
     * Audio is shared straight from local storage with no server call. Other content goes through
     * the view model export.
     */
    private fun exportRecordContent(selectedItem: ExportRecordDialog.ExportContent) {
        if (taskId.isBlank()) {
            ToastUtils.showShort("录音任务不存在")
            return
        }
        if (selectedItem == ExportRecordDialog.ExportContent.AUDIO) {
            val audioFile = readableAudioFile()
            if (audioFile == null) {
                ToastUtils.showShort("本地录音文件不可用")
                return
            }
            shareExportFile(audioFile = audioFile)
            return
        }

        pendingExportPurpose = ExportPurpose.SHARE
        // The two flags are true only for TRANSCRIPT and SUMMARY respectively, so each choice asks
        // for at most one kind of file.
        detailViewModel.exportRecordTask(
            taskId,
            selectedItem == ExportRecordDialog.ExportContent.TRANSCRIPT,
            selectedItem == ExportRecordDialog.ExportContent.SUMMARY
        )
    }

    private fun exportSummaryToAi() {
        // A null detail or status makes equals return false, so the toast is shown.
        if (!latestDetail?.summary_status.equals("success", ignoreCase = true)) {
            ToastUtils.showShort("纪要未完成，无法引用到智合 AI")
            return
        }
        if (taskId.isBlank()) {
            ToastUtils.showShort("录音任务不存在")
            return
        }
        pendingExportPurpose = ExportPurpose.REFERENCE_AI
        detailViewModel.exportRecordTask(
            taskId,
            false,
            true
        )
    }

    private fun readableAudioFile(): File? {
        val pathValue = latestDetail?.audio_file_path?.trim().orEmpty()
        if (pathValue.isBlank()) return null
        val filePath = if (pathValue.startsWith("file://", ignoreCase = true)) {
            Uri.parse(pathValue).path.orEmpty()
        } else {
            pathValue
        }
        val file = File(filePath)
        return file.takeIf { it.exists() && it.isFile && it.canRead() }
    }

    /**
     * Prepares the file on the IO dispatcher and then starts the chooser back on the main thread.
     * If both arguments are given, the audio file wins.
     */
    private fun shareExportFile(
        exportedFile: RecordTaskExportFile? = null,
        audioFile: File? = null
    ) {
        lifecycleScope.launch {
            try {
                val shareFile = withContext(Dispatchers.IO) {
                    when {
                        audioFile != null -> RecordingExportShareHelper.localAudio(
                            this@RecordFinishActivity,
                            audioFile
                        )
                        exportedFile != null -> RecordingExportShareHelper.download(
                            this@RecordFinishActivity,
                            exportedFile
                        )
                        else -> throw IllegalArgumentException("没有可分享的导出文件")
                    }
                }
                val shareIntent = RecordingExportShareHelper.createShareIntent(
                    this@RecordFinishActivity,
                    shareFile
                )
                startActivity(Intent.createChooser(shareIntent, "分享录音内容"))
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so that a cancelled coroutine stops instead of showing
                // a toast. Any other failure shows its message, or a generic one when the message
                // is blank.
                val message = if (throwable is kotlin.coroutines.cancellation.CancellationException) {
                    throw throwable
                } else {
                    throwable.message?.takeIf { it.isNotBlank() } ?: "导出失败，请稍后重试"
                }
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * Tied to the main looper, so requestTaskDetail runs on the main thread when polled.
     */
    private val pollHandler: Handler = Handler(Looper.getMainLooper())

    // Re-requests the task detail until transcript and summary reach a final state.
    private val pollTask: Runnable = Runnable {
        requestTaskDetail()
    }

    /**
     * Removing every callback stops a queued poll from firing after destruction. Dismissing the
     * dialog keeps it from outliving the window.
     */
    override fun onDestroy() {
        exportRecordDialog?.dismiss()
        exportRecordDialog = null
        mTabLayoutMediator?.detach()
        pollHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TASK_ID = "extra_task_id"
        private const val EXTRA_RECORD_TITLE = "extra_record_title"
        private const val DEFAULT_RECORD_TITLE = "未命名录音"
        private const val SUMMARY_FILE_TYPE = "summary"
        private const val POLL_INTERVAL_MS = 2500L

        /**
         * Puts the task id and title into the extras that the lazy taskId and recordTitle
         * properties read.
         */
        fun startActivity(context: Context, taskId: String, recordTitle: String) {
            context.startActivity(
                Intent(context, RecordFinishActivity::class.java).apply {
                    putExtra(EXTRA_TASK_ID, taskId)
                    putExtra(EXTRA_RECORD_TITLE, recordTitle)
                }
            )
        }
    }
}
