/*
 * A centered dialog with a transparent background and a width of 85% of the screen, built from a
 * view binding. Confirm dismisses it and then runs the buy callback; the close icon or a touch
 * outside only dismisses it.
 */
package com.weldemex.module_core.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.R
import com.weldemex.module_core.databinding.DialogGetVipBinding

class GetVipDialog(var mContext: Context, var buy: () -> Unit) : AlertDialog(mContext) {
    /**
     * The binding is inflated on first use, which is setContentView in onCreate, so the views
     * exist before the listeners are attached.
     */
    private val mBinding: DialogGetVipBinding by lazy {
        DialogGetVipBinding.inflate(LayoutInflater.from(mContext), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)
        // If there is no window, all sizing and animation setup is skipped.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes = it.attributes.apply {
                // For example, a screen 1080 pixels wide gives a dialog 918 pixels wide, truncated
                // by toInt.
                width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
                gravity = Gravity.CENTER
            }
            it.setWindowAnimations(R.style.dialog_anim)
            it.setGravity(Gravity.CENTER)
        }
        initViews()
        initListener()
    }

    private fun initListener() {
        mBinding.tvConfirm.setOnClickFastListener {
            // The dialog closes before buy runs, so any screen that buy opens appears without this
            // dialog over it.
            dismiss()
            buy()
        }
        mBinding.icCha.setOnClickFastListener {
            dismiss()
        }
    }

    private fun initViews() {
    }
}
