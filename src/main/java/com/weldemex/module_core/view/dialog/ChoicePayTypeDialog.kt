/*
 * A full-width dialog at the bottom of the screen for choosing between two payment options. The
 * chosen option goes to the payType callback as 0 or 1, and then the dialog closes; the cancel
 * view only closes it.
 */
package com.weldemex.module_core.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.R

class ChoicePayTypeDialog(context: Context, var payType: (payType: Int) -> Unit) :
    Dialog(context, R.style.Dialog_NoAnimation) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choice_pay_type)
        setCancelable(true)
        val window = window
        // The attributes object is assigned back to the window so that the width and gravity
        // changes take effect.
        if (window != null) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            window.attributes = lp
            window.setWindowAnimations(R.style.dialog_anim)
        }

        // The !! throws if the layout has no view with this id; this option reports 0 and the next
        // reports 1.
        findViewById<View>(R.id.ll_zfb)!!.setOnClickFastListener {
            // The callback runs before dismiss, so the caller gets the choice while the dialog is
            // still showing.
            payType(0)
            dismiss()
        }

        findViewById<View>(R.id.ll_wx)!!.setOnClickFastListener {
            payType(1)
            dismiss()
        }

        findViewById<View>(R.id.tv_cancel)!!.setOnClickFastListener {
            dismiss()
        }

    }
}
