/*
 * Binds recording task items to item_main_record rows and formats their date and duration line.
 * One success rule, either the summary flag or a case-insensitive "success" status, sets the
 * status text, icon, text colour and background together. The same rule is repeated in
 * recordStatus, so both copies must change together.
 */
package com.weldemex.zhishi.ui.main.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.RecordTaskListItem
import com.weldemex.zhishi.R

import java.util.Locale

class MainRecordAdapter : BaseQuickAdapter<RecordTaskListItem, BaseViewHolder>(R.layout.item_main_record) {

    override fun convert(holder: BaseViewHolder, item: RecordTaskListItem) {
        val isSuccess = item.has_summary || item.summary_status.equals("success", ignoreCase = true)
        // A blank or whitespace-only title shows the unnamed-recording placeholder instead.
        holder.setText(R.id.tvTitle, if (item.title.isBlank()) "未命名录音" else item.title)
            .setText(R.id.tvTime, formatRecordInfo(item))
            .setText(R.id.tvWordStatus, recordStatus(item))
            .setImageResource(
                R.id.ivStatus,
                if (isSuccess) R.mipmap.ic_record_list_success else R.mipmap.ic_record_list_record
            )
        val tvWordStatus: TextView = holder.getView(R.id.tvWordStatus)
        tvWordStatus.setTextColor(
            ContextCompat.getColor(
                tvWordStatus.context,
                if (isSuccess) R.color.color_165DFF else R.color.color_F53F3F
            )
        )
        tvWordStatus.setBackgroundResource(
            if (isSuccess) R.drawable.shape_g_eef0ff_12 else R.drawable.shape_record_status_audio_only
        )
    }

    companion object {
        fun formatRecordInfo(item: RecordTaskListItem): String {
            // Keeps the first ten characters, the yyyy-MM-dd part of an ISO timestamp. A blank
            // created value shows the unknown-time text, and a shorter non-blank value is kept
            // whole.
            val date = item.created.replace('T', ' ').take(10).ifBlank { "时间未知" }
            return "$date · ${formatDuration(item.duration_sec)}"
        }

        private fun formatDuration(durationSeconds: Long): String {
            // Negative durations are clamped to zero and show as 0秒.
            val totalSeconds = durationSeconds.coerceAtLeast(0)
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            // Larger units appear only when they are non-zero, and lower units are zero-padded:
            // 3725 gives 1小时02分05秒, 125 gives 2分05秒, 45 gives 45秒.
            return when {
                hours > 0 -> String.format(Locale.CHINA, "%d小时%02d分%02d秒", hours, minutes, seconds)
                minutes > 0 -> String.format(Locale.CHINA, "%d分%02d秒", minutes, seconds)
                else -> "${seconds}秒"
            }
        }

        private fun recordStatus(item: RecordTaskListItem): String {
            val isSuccess = item.has_summary || item.summary_status.equals("success", ignoreCase = true)
            return if (isSuccess) "已总结" else "仅录音"
        }
    }
}
