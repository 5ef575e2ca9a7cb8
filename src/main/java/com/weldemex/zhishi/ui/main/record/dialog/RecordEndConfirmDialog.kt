/*
 * Shows a confirmation dialog for ending a recording, built from a view binding inflated once when
 * the dialog is constructed. Register the end callback with the chainable setter before showing
 * the dialog. The dialog cannot be cancelled by the back key or by touching outside it. "Continue"
 * only dismisses the dialog, while "end" runs the callback and leaves the dialog open, so the
 * caller decides when to close it.
 */
package com.weldemex.zhishi.ui.main.record.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.DialogRecordEndConfirmBinding

/**
 * 结束录音确认对话框
 * 
 * 提供"返回继续"和"结束录音"两个操作选项
 */
class RecordEndConfirmDialog(context: Context) : AlertDialog(context) {

    private val binding: DialogRecordEndConfirmBinding =
        DialogRecordEndConfirmBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Stays null until setOnEndListener is called, and tapping the end button then does nothing.
     */
    private var onEndListener: (() -> Unit)? = null

    /**
     * 设置结束录音监听
     */
    fun setOnEndListener(listener: () -> Unit): RecordEndConfirmDialog {
        onEndListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // 设置不可取消
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        val window = window
        if (window != null) {
            // A color of 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(ColorDrawable(0))

            val attributes = window.attributes
            // The width is 85% of the screen width, so a 1080px-wide screen gives a dialog 918px
            // wide.
            attributes.width = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
            window.setWindowAnimations(R.style.dialog_anim)
            window.setGravity(Gravity.CENTER)
        }

        // 继续录音按钮
        binding.tvContinue.setOnClickFastListener {
            dismiss()
        }
        
        // 结束录音按钮
        binding.tvEnd.setOnClickFastListener {
            onEndListener?.invoke()
        }
    }
}
