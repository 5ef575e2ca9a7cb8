/*
 * A bottom-gravity dialog offering three exclusive choices: audio, transcript and summary, with
 * summary selected by default. When no local audio exists, the audio row and its divider are
 * hidden, so audio cannot be picked. Export passes the current choice to the listener and
 * dismisses. Close only dismisses.
 */
package com.weldemex.zhishi.ui.main.record.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.databinding.DialogExportRecordBinding

/** Picks one thing to export: the audio (when there is a local file), the transcript or the summary. */
class ExportRecordDialog(context: Context, private val audioAvailable: Boolean, private val audioExtension: String) :
    AlertDialog(context) {

    enum class ExportContent { AUDIO, TRANSCRIPT, SUMMARY }

    private val mBinding = DialogExportRecordBinding.inflate(LayoutInflater.from(context), null, false)
    private var onExportListener: ((ExportContent) -> Unit)? = null
    /**
     * This starts at SUMMARY. It changes only through select.
     */
    private var selected = ExportContent.SUMMARY

    fun setOnExportListener(listener: (ExportContent) -> Unit): ExportRecordDialog {
        onExportListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
        mBinding.rowAudio.isVisible = audioAvailable
        mBinding.dividerAudio.isVisible = audioAvailable
        // The extension is shown in upper case, so "m4a" is shown as "M4A".
        mBinding.tvAudioFormat.text = audioExtension.uppercase()
        mBinding.rowAudio.setOnClickFastListener { select(ExportContent.AUDIO) }
        mBinding.rowTranscript.setOnClickFastListener { select(ExportContent.TRANSCRIPT) }
        mBinding.rowSummary.setOnClickFastListener { select(ExportContent.SUMMARY) }
        mBinding.tvClose.setOnClickFastListener { dismiss() }
        mBinding.tvExport.setOnClickFastListener {
            onExportListener?.invoke(selected)
            dismiss()
        }
        // This draws the initial check marks. Without it, no row would appear selected until a
        // tap.
        select(selected)
    }

    /**
     * Exactly one of the three check views is selected after each call.
     */
    private fun select(content: ExportContent) {
        selected = content
        mBinding.ivAudioCheck.isSelected = content == ExportContent.AUDIO
        mBinding.ivTranscriptCheck.isSelected = content == ExportContent.TRANSCRIPT
        mBinding.ivSummaryCheck.isSelected = content == ExportContent.SUMMARY
    }
}
