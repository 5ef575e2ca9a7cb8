/*
 * Rename dialog. The input is prefilled with the current title and the cursor placed at its end.
 * Confirm trims the text, refuses an empty result with a toast, and calls the listener only when
 * the trimmed title actually changed. The dialog then dismisses. The setter returns the dialog, so
 * it can be chained before show().
 */
package com.weldemex.zhishi.ui.main.record.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.databinding.DialogEditRecordTitleBinding

/** Renames a recording: prefilled with its title, confirms the trimmed new one. */
class EditRecordTitleDialog(context: Context, private val title: String) : AlertDialog(context) {

    /**
     * The binding is inflated at construction with no parent and becomes the content in onCreate.
     */
    private val mBinding = DialogEditRecordTitleBinding.inflate(LayoutInflater.from(context), null, false)
    private var onConfirmListener: ((String) -> Unit)? = null

    fun setOnConfirmListener(listener: (String) -> Unit): EditRecordTitleDialog {
        onConfirmListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // AlertDialog sets this flag by default, which can keep the soft keyboard from
            // appearing for an EditText in a custom view. Clearing it lets the keyboard show.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        mBinding.etInput.setText(title)
        mBinding.etInput.setSelection(mBinding.etInput.text.length)
        mBinding.tvCancel.setOnClickFastListener { dismiss() }
        mBinding.tvConfirm.setOnClickFastListener {
            val newTitle = mBinding.etInput.text.toString().trim()
            // For example, "   " trims to "". The toast shows and the dialog stays open.
            if (newTitle.isEmpty()) {
                ToastUtils.showShort("请输入录音标题")
                return@setOnClickFastListener
            }
            // The comparison is with the trimmed original. Renaming " Meeting " to "Meeting"
            // closes the dialog without calling the listener.
            if (newTitle != title.trim()) onConfirmListener?.invoke(newTitle)
            dismiss()
        }
    }
}
