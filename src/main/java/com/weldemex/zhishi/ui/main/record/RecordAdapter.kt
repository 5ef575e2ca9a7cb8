/*
 * Binds each TranscribeItem to a speaker row. A row shows the speaker label, the start time as
 * hh:mm:ss, and the text with every case-insensitive match of keyword coloured blue. Setting
 * keyword does not redraw anything by itself; the new highlighting appears only when rows are
 * bound again.
 */
package com.weldemex.zhishi.ui.main.record

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.zhishi.R
import com.weldemex.zhishi.helper.AliSpeechRecognizer.TranscribeItem

class RecordAdapter : BaseQuickAdapter<TranscribeItem, BaseViewHolder>(R.layout.item_record_speaker) {

    /**
     * When this is blank, highlighting is turned off and the text is shown as-is.
     */
    var keyword: String = ""

    override fun convert(holder: BaseViewHolder, item: TranscribeItem) {
        // A speaker number is shown once the item is final or has a speaker id; until then a
        // placeholder label is shown.
        holder
            .setText(R.id.tvPerson, if (item.isFinal || item.hasSpeakerId) "发言人${item.speakerId}" else "识别说话人中")
            .setText(R.id.tvTime, formatTime(item.startTimeMs))
            .setText(R.id.tvContent, highlightKeyword(item.text))
    }

    private fun highlightKeyword(text: String): CharSequence {
        if (keyword.isBlank()) return text
        val sp = SpannableString(text)
        var start = text.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            val end = start + keyword.length
            sp.setSpan(
                ForegroundColorSpan(Color.rgb(0x16, 0x5D, 0xFF)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The next search starts from the end of the last match, so matches never overlap; for
            // example, "aa" in "aaaa" colours 0–2 and 2–4.
            start = text.indexOf(keyword, end, ignoreCase = true)
        }
        return sp
    }

    private fun formatTime(timeMs: Long): String {
        // Partial seconds round up: 1001 ms gives 2 s, and 0 or negative gives 0. For example,
        // 3,725,000 ms is 3725 s, which gives 01:02:05.
        val totalSeconds = if (timeMs <= 0) 0L else ((timeMs + 999) / 1000)
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        // Each part is padded to at least two digits; hours of 100 or more print in full.
        return "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}:${s.toString().padStart(2, '0')}"
    }
}
