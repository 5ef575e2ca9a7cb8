/*
 * Dialog that asks for an e-mail address. Confirm trims the input and checks it against Android's
 * `Patterns.EMAIL_ADDRESS`. A failed check shows an inline tip; a passing one dismisses the dialog
 * and passes the address to the callback. `setLsn` returns the dialog, so the callback can be
 * chained before `show()`.
 */
package com.weldemex.zhishi.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.databinding.DialogInputEmailBinding

/**
 * Asks for the e-mail address the courseware is sent to; confirm hands a well-formed address to the listener.
 */
class InputEmailDialog(var mContext: Context) : AlertDialog(mContext) {
    /**
     * Inflated on first use, which is the `setContentView` call in `onCreate`.
     */
    private val mBinding by lazy { DialogInputEmailBinding.inflate(LayoutInflater.from(mContext)) }
    /**
     * Stays null until `setLsn` is called; a confirm with no callback set only dismisses.
     */
    private var lsn: ((String) -> Unit)? = null

    fun setLsn(block: (String) -> Unit): InputEmailDialog {
        lsn = block
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // lets the soft keyboard reach the input
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        mBinding.tvCancel.setOnClickFastListener { dismiss() }
        mBinding.tvConfirm.setOnClickFastListener {
            val email = mBinding.etInput.text.toString().trim()
            when {
                email.isEmpty() -> tip("请输入邮箱地址")
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> tip("邮箱格式不正确")
                else -> {
                    // The dialog is dismissed before the callback runs, so the callback may safely
                    // open another dialog or screen.
                    dismiss()
                    lsn?.invoke(email)
                }
            }
        }
    }

    /**
     * The tip stays visible until the next failed confirm replaces its text; typing does not clear
     * it.
     */
    private fun tip(text: String) {
        mBinding.tvEmailTips.text = text
        mBinding.tvEmailTips.visibility = View.VISIBLE
    }
}
