/*
 * Hosts a ZSLoopSettingView as a full-width dialog pinned to the bottom of the screen. The view
 * reads and saves the mode itself. A tap closes the dialog and passes the chosen index, 0 to 2, to
 * the callback.
 */
package com.weldemex.module_core.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import com.weldemex.module_core.R
import com.weldemex.module_core.view.ZSLoopSettingView

/**
 * Bottom chooser of the play mode: the choice is saved (AS_PLAY_LOOP) and handed to [callback].
 */
class LoopSettingDialog(context: Context, private val callback: Callback) : Dialog(context, R.style.CustomDialog) {
    interface Callback {
        fun callback(rate: Int)
    }

    private val loopView = ZSLoopSettingView(context, null)

    init {
        loopView.setBackgroundColor(Color.WHITE)
        // setList also loads the saved mode as the highlighted row.
        loopView.setList(ZSLoopSettingView.LOOP_ARRAY)
        loopView.addItemClickCallback {
            // By the time this runs, ZSLoopSettingView has already saved the index.
            dismiss()
            callback.callback(it)
        }
        setContentView(loopView)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialog_anim)
    }

    /** Shows the saved mode again, e.g. after the player changed it. */
    fun refreshLoopSettingView() = loopView.setList(ZSLoopSettingView.LOOP_ARRAY)
}
