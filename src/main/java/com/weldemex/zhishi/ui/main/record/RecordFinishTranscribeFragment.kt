/*
 * Shows a finished recording's transcript as a searchable list of utterances. The host calls
 * render with a task detail. If the view does not exist yet, the detail is held in pendingDetail
 * and replayed at the end of initView. Once transcript_status is "ready", each utterance becomes a
 * TranscribeItem, the list goes through TwoSpeakerFallback.assignAll, and the result is cached in
 * allRecords. updateSearchResult filters that cache again on every edit of the search box.
 * Loading, no-transcript, results and no-match states all share the same layouts and are switched
 * only by visibility.
 */
package com.weldemex.zhishi.ui.main.record

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldemex.module_common.base.BaseFragment
import com.weldemex.module_core.bean.RecordTaskDetailData
import com.weldemex.zhishi.databinding.FragmentRecordFinishTranscribeBinding
import com.weldemex.zhishi.helper.AliSpeechRecognizer
import com.weldemex.zhishi.helper.TwoSpeakerFallback
import java.util.Locale

class RecordFinishTranscribeFragment : BaseFragment<FragmentRecordFinishTranscribeBinding>() {
    companion object {
        fun newInstance(): RecordFinishTranscribeFragment {
            return RecordFinishTranscribeFragment()
        }
    }

    /**
     * Holds a detail passed to render before the view existed; initView renders it once the
     * binding is ready.
     */
    private var pendingDetail: RecordTaskDetailData? = null

    private val mRecordAdapter: RecordAdapter = RecordAdapter()

    /**
     * The full, unfiltered transcript from the last ready render. Search results are always
     * derived from this list, never from the adapter's current list.
     */
    private var allRecords: List<AliSpeechRecognizer.TranscribeItem> = emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mRecordAdapter

        // Starts in the loading state, so nothing is listed until render supplies a ready
        // transcript.
        showTranscribeLoading()

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSearchResult(s?.toString() ?: "")
            }
        })

        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.text?.clear()
        }

        // Replays a render call that arrived before the view was created.
        pendingDetail?.let { render(it) }
    }

    /**
     * Keeps the utterances whose text contains the trimmed query, ignoring case. Example: with
     * three utterances and the query " Hello ", keyword is "Hello". If one utterance contains
     * "hello", the list shows one item, the count reads 1 and layoutEmpty stays hidden.
     */
    private fun updateSearchResult(query: String) {
        // An empty cache shows the no-transcript state. Typing before any ready render also lands
        // here and replaces the loading state.
        if (allRecords.isEmpty()) {
            showNoTranscriptEmpty()
            return
        }

        mBinding.layoutNoTranscript.visibility = View.GONE
        mBinding.layoutSearch.visibility = View.VISIBLE

        val keyword = query.trim()
        val filtered = if (keyword.isEmpty()) {
            allRecords
        } else {
            allRecords.filter { it.text.contains(keyword, ignoreCase = true) }
        }

        mRecordAdapter.keyword = keyword
        mRecordAdapter.setList(filtered.toMutableList())

        // The clear button follows the raw query, so whitespace-only input still shows it even
        // though the filter treats that input as empty.
        mBinding.ivClear.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        // The count appears only for a non-empty keyword with at least one match. layoutEmpty
        // covers the no-match case, and the list is visible whenever layoutEmpty is hidden.
        mBinding.tvResultCount.visibility = if (keyword.isEmpty() || filtered.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvResultCount.text = "找到 ${filtered.size} 条相关发言"
        mBinding.layoutEmpty.visibility = if (keyword.isNotEmpty() && filtered.isEmpty()) View.VISIBLE else View.GONE
        mBinding.recyclerView.visibility = if (mBinding.layoutEmpty.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun showNoTranscriptEmpty() {
        mBinding.layoutTranscribeLoading.visibility = View.GONE
        mBinding.layoutSearch.visibility = View.GONE
        mBinding.ivClear.visibility = View.GONE
        mBinding.tvResultCount.visibility = View.GONE
        mBinding.layoutNoTranscript.visibility = View.VISIBLE
        mBinding.layoutEmpty.visibility = View.GONE
        mBinding.recyclerView.visibility = View.GONE
    }

    fun showTranscribeLoading() {
        mBinding.layoutTranscribeLoading.visibility = View.VISIBLE
        mBinding.layoutSearch.visibility = View.GONE
        mBinding.tvResultCount.visibility = View.GONE
        mBinding.layoutNoTranscript.visibility = View.GONE
        mBinding.layoutEmpty.visibility = View.GONE
        mBinding.recyclerView.visibility = View.GONE
    }

    /**
     * Any status other than "ready" (compared case-insensitively) keeps the loading state, and so
     * does a null detail or a null status.
     */
    fun render(detail: RecordTaskDetailData?) {
        // mBinding cannot be used before the view exists, so the detail is stored for initView
        // instead.
        if (view == null) {
            pendingDetail = detail
            return
        }

        val transcriptStatus = detail?.transcript_status?.lowercase(Locale.ROOT)
        if (transcriptStatus != "ready") {
            showTranscribeLoading()
            return
        }

        // A speaker_id that is not a number becomes speaker 0 with hasSpeakerId false, and a
        // missing end_ms becomes 0.
        allRecords = TwoSpeakerFallback.assignAll(detail?.transcript?.utterances.orEmpty().map { utterance ->
            val speakerId = utterance.speaker_id.toIntOrNull()
            AliSpeechRecognizer.TranscribeItem(
                text = utterance.text,
                speakerId = speakerId ?: 0,
                hasSpeakerId = speakerId != null,
                startTimeMs = utterance.start_ms,
                endTimeMs = utterance.end_ms ?: 0L,
                isFinal = true
            )
        })

        // The search UI is shown first; updateSearchResult then switches to the no-transcript
        // state if no utterances came back. The current search text is re-applied, so a query
        // typed earlier also filters the new data.
        mBinding.layoutTranscribeLoading.visibility = View.GONE
        mBinding.layoutSearch.visibility = View.VISIBLE
        updateSearchResult(mBinding.etSearch.text?.toString().orEmpty())
    }
}
