/*
 * Shows the result of a recording's summary in one of four panels (content, loading progress, not
 * enough content, failed), selected from the status strings in a RecordTaskDetailData. Callers
 * push data through render, which caches the detail so it can be replayed in initView if it
 * arrives before the view exists. showState toggles panel visibility and, for the loading panel,
 * redraws a three-step progress list from the cached detail. The retry button switches to loading
 * and then hands control back to the owner through onRetrySummary.
 */
package com.weldemex.zhishi.ui.main.record

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.weldemex.module_common.base.BaseFragment
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.bean.RecordTaskDetailData
import com.weldemex.module_core.bean.RecordTaskSummaryDetail
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentRecordFinishSummaryBinding

/**
 * 结束录音后的结构化总结页。
 */
class RecordFinishSummaryFragment : BaseFragment<FragmentRecordFinishSummaryBinding>() {

    enum class SummaryState {
        CONTENT,
        LOADING,
        INSUFFICIENT,
        FAILED
    }

    /**
     * Last detail passed to render, kept even when no view exists; initView and the loading
     * progress both read it.
     */
    private var pendingDetail: RecordTaskDetailData? = null

    /**
     * Invoked after the retry tap has already switched the page to LOADING.
     */
    var onRetrySummary: (() -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The INSUFFICIENT panel is the default until a detail is rendered; it is replaced
        // immediately below if one was cached earlier.
        showState(SummaryState.INSUFFICIENT)

        mBinding.tvRetry.setOnClickFastListener {
            showState(SummaryState.LOADING)
            onRetrySummary?.invoke()
        }

        pendingDetail?.let { render(it) }
    }

    fun showState(state: SummaryState) {
        mBinding.summaryContent.isVisible = state == SummaryState.CONTENT
        // This layout is hidden in every state; the loading state uses the progress layout
        // instead.
        mBinding.layoutSummaryLoading.isVisible = false
        mBinding.layoutSummaryLoadingProgress.isVisible = state == SummaryState.LOADING
        mBinding.layoutSummaryInsufficient.isVisible = state == SummaryState.INSUFFICIENT
        mBinding.layoutSummaryFailed.isVisible = state == SummaryState.FAILED

        // Progress steps are recomputed on every switch to LOADING, so they reflect the latest
        // cached detail.
        if (state == SummaryState.LOADING) {
            renderLoadingProgress(pendingDetail)
        }
    }

    fun render(detail: RecordTaskDetailData?) {
        // Stored before the view check so a call made before the view exists is not lost.
        pendingDetail = detail
        if (view == null) {
            return
        }

        // Matching is case-insensitive, and a null detail or status becomes an empty string. Any
        // unrecognised value falls into the else branch and shows LOADING.
        when ((detail?.summary_status ?: "").lowercase()) {
            "success" -> {
                detail?.let { renderSummaryContent(it) }
                showState(SummaryState.CONTENT)
            }

            "failed" -> {
                // A missing or blank server message falls back to a fixed default text.
                mBinding.tvSummaryError.text = detail?.summary?.error_message
                    ?.takeIf { it.isNotBlank() }
                    ?: "服务暂时不可用，请稍后重试"
                showState(SummaryState.FAILED)
            }

            "empty" -> showState(SummaryState.INSUFFICIENT)
            "pending", "running" -> showState(SummaryState.LOADING)
            else -> showState(SummaryState.LOADING)
        }
    }

    private fun renderSummaryContent(detail: RecordTaskDetailData) {
        val summary: RecordTaskSummaryDetail? = detail.summary

        mBinding.tvSummaryTitle.text = detail.title?.takeIf { it.isNotBlank() } ?: "录音内容"
        mBinding.tvSummaryDate.text = detail.created?.takeIf { it.isNotBlank() } ?: "暂无"
        mBinding.tvSummaryOverview.text = summary?.overview?.takeIf { it.isNotBlank() } ?: "暂无"

        mBinding.tvSummaryKeypoints.text = formatSummaryItems(summary?.keypoints)
        mBinding.tvSummaryTodos.text = formatSummaryItems(summary?.todos)
    }

    private fun formatSummaryItems(items: List<String>?): String {
        // Blank items are removed before numbering, so ["a", "", "b"] becomes "1. a", a blank
        // line, then "2. b" with no gap in the numbers. A null or all-blank list yields the
        // placeholder.
        val formatted = (items.orEmpty())
            .filter { it.isNotBlank() }
            .mapIndexed { index, item -> "${index + 1}. $item" }
            .joinToString("\n\n")

        return formatted.ifBlank { "暂无" }
    }

    private enum class LoadingStepState {
        COMPLETED,
        ACTIVE,
        PENDING
    }

    private fun renderLoadingProgress(detail: RecordTaskDetailData?) {
        val transcriptReady = (detail?.transcript_status ?: "").lowercase() == "ready"
        val summaryStatus = (detail?.summary_status ?: "").lowercase()

        // Steps are numbered 1 to 4. Step 4 means all three visible steps are complete. For
        // example, transcript "ready" with summary "pending" gives step 2, so step 1 is completed,
        // step 2 is active and step 3 is pending. A transcript that is not ready forces step 1
        // regardless of summary status.
        val currentStep = when {
            !transcriptReady -> 1
            summaryStatus == "running" -> 3
            summaryStatus == "success" -> 4
            else -> 2
        }

        applyStepState(
            iconView = mBinding.tvSummaryStep1Icon,
            labelView = mBinding.tvSummaryStep1,
            state = stateFor(currentStep, 1),
            completedText = "已完成录音内容解析",
            activeText = "正在解析录音内容",
            pendingText = "等待解析录音内容"
        )
        applyStepState(
            iconView = mBinding.tvSummaryStep2Icon,
            labelView = mBinding.tvSummaryStep2,
            state = stateFor(currentStep, 2),
            completedText = "已完成关键信息提炼",
            activeText = "正在提炼关键信息",
            pendingText = "等待提炼关键信息"
        )
        applyStepState(
            iconView = mBinding.tvSummaryStep3Icon,
            labelView = mBinding.tvSummaryStep3,
            state = stateFor(currentStep, 3),
            completedText = "已完成结构化结论",
            activeText = "正在生成结构化结论",
            pendingText = "等待生成结构化结论"
        )
    }

    /**
     * Steps before the current one count as done. With currentStep 3, targets 1 and 2 are
     * COMPLETED and target 3 is ACTIVE.
     */
    private fun stateFor(currentStep: Int, targetStep: Int): LoadingStepState {
        return when {
            targetStep < currentStep -> LoadingStepState.COMPLETED
            targetStep == currentStep -> LoadingStepState.ACTIVE
            else -> LoadingStepState.PENDING
        }
    }

    private fun applyStepState(
        iconView: TextView,
        labelView: TextView,
        state: LoadingStepState,
        completedText: String,
        activeText: String,
        pendingText: String
    ) {
        val iconRes = when (state) {
            LoadingStepState.COMPLETED -> R.drawable.ic_record_finish_step_completed
            LoadingStepState.ACTIVE -> R.drawable.ic_record_finish_step_loading
            LoadingStepState.PENDING -> R.drawable.ic_record_finish_step_pending
        }

        iconView.setBackgroundResource(iconRes)
        // The icon shows only its background drawable, so any text set in the layout is cleared.
        iconView.text = ""
        labelView.text = when (state) {
            LoadingStepState.COMPLETED -> completedText
            LoadingStepState.ACTIVE -> activeText
            LoadingStepState.PENDING -> pendingText
        }

        // Only the active step gets a distinct colour; completed and pending steps share the same
        // colour.
        labelView.setTextColor(
            ContextCompat.getColor(
                labelView.context,
                when (state) {
                    LoadingStepState.COMPLETED -> R.color.color_666666
                    LoadingStepState.ACTIVE -> R.color.color_165DFF
                    LoadingStepState.PENDING -> R.color.color_666666
                }
            )
        )
    }

    companion object {
        fun newInstance(): RecordFinishSummaryFragment {
            return RecordFinishSummaryFragment()
        }
    }
}
