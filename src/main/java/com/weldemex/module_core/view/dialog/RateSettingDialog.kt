/*
 * Hosts a ZSRateSettingView in a full-width bottom dialog. A tap closes the dialog and reports the
 * chosen speed as a number rather than an index.
 */
package com.weldemex.module_core.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import com.weldemex.module_core.R
import com.weldemex.module_core.view.ZSRateSettingView

/**
 * Bottom chooser of the play speed: the choice is saved as the default speed and handed to [callback].
 */
class RateSettingDialog(context: Context, private val callback: Callback) : Dialog(context, R.style.CustomDialog) {
    interface Callback {
        fun callback(rate: Float)
    }

    private val rateView = ZSRateSettingView(context, null)

    init {
        rateView.setBackgroundColor(Color.WHITE)
        rateView.setList(ZSRateSettingView.RATE_ARRAY)
        // The suffix is added to every row label, e.g. "1.5X", and the rows are redrawn at once.
        rateView.setAppendString("X")
        rateView.addItemClickCallback {
            dismiss()
            // Turns the index into its value: 3 picks "1.5", which parses to 1.5f.
            callback.callback(ZSRateSettingView.RATE_ARRAY[it].toFloat())
        }
        setContentView(rateView)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialog_anim)
    }
}
