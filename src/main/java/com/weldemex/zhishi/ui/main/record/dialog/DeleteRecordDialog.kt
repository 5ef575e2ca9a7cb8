/*
 * Confirmation dialog for deleting a recording, showing a title, an info line, and Cancel and
 * Delete buttons. Callers chain setRecordInfo and setOnDeleteListener, then show the dialog;
 * onCreate binds the text and the click listeners. setDeleting switches a busy state that disables
 * both buttons and cancellation. The setters write to views only while the dialog is showing;
 * otherwise onCreate applies the stored values.
 */
package com.weldemex.zhishi.ui.main.record.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.DialogDeleteRecordBinding

class DeleteRecordDialog(
    context: Context,
    recordTitle: String = "",
    recordInfo: String = ""
) : AlertDialog(context) {

    /**
     * Inflated at construction so the binding exists before onCreate, although the setters write
     * to it only while the dialog is showing.
     */
    private val mBinding = DialogDeleteRecordBinding.inflate(LayoutInflater.from(context), null, false)
    private var recordTitle = recordTitle.trim()
    private var recordInfo = recordInfo.trim()
    private var onDeleteListener: (() -> Unit)? = null
    /**
     * While true, both buttons ignore clicks and the dialog cannot be cancelled.
     */
    private var isDeleting = false

    fun setRecordInfo(title: String, info: String = ""): DeleteRecordDialog {
        this.recordTitle = title.trim()
        this.recordInfo = info.trim()
        if (isShowing) {
            bindRecordInfo()
        }
        return this
    }

    fun setOnDeleteListener(listener: () -> Unit): DeleteRecordDialog {
        this.onDeleteListener = listener
        return this
    }

    fun setDeleting(deleting: Boolean) {
        isDeleting = deleting
        if (isShowing) {
            updateUiState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                // The dialog is 88% of the screen width, truncated; for example, a 1080 px screen
                // gives 950 px.
                width = (this@DeleteRecordDialog.context.resources.displayMetrics.widthPixels * 0.88).toInt()
                gravity = Gravity.CENTER
            }
            setWindowAnimations(R.style.dialog_anim)
            setGravity(Gravity.CENTER)
        }

        bindRecordInfo()
        initListener()
    }

    private fun initListener() {
        mBinding.tvCancel.setOnClickFastListener {
            if (!isDeleting) {
                dismiss()
            }
        }
        // The listener runs first, then the dialog is dismissed straight away, whether or not the
        // listener calls setDeleting.
        mBinding.tvDelete.setOnClickFastListener {
            if (isDeleting) return@setOnClickFastListener
            onDeleteListener?.invoke()
            dismiss()
        }
    }

    private fun bindRecordInfo() {
        // Text is trimmed in the constructor and in setRecordInfo, so blank input falls back to
        // the default title and warning.
        mBinding.tvRecordTitle.text = recordTitle.ifEmpty { "未命名录音" }
        mBinding.tvRecordInfo.text = recordInfo.ifEmpty { "删除后无法恢复" }
        updateUiState()
    }

    private fun updateUiState() {
        mBinding.tvDelete.isEnabled = !isDeleting
        mBinding.tvDelete.alpha = if (isDeleting) 0.6f else 1f
        mBinding.tvDelete.text = if (isDeleting) "删除中" else "删除"
        mBinding.tvCancel.isEnabled = !isDeleting
        // Blocks back-press cancellation while deleting and restores it when deleting ends.
        setCancelable(!isDeleting)
    }
}
