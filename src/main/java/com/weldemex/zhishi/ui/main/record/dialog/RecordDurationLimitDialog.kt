/*
 * Blocking dialog shown at the recording limit. It cannot be cancelled by back or by touching
 * outside, so tvEnd is its only action. That button calls the end listener and does not dismiss
 * the dialog itself.
 */
package com.weldemex.zhishi.ui.main.record.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.R

/** Shown at the one-hour limit; its only action ends and submits the recording. */
class RecordDurationLimitDialog(context: Context) : AlertDialog(context) {
    private var onEndListener: (() -> Unit)? = null

    fun setOnEndListener(listener: () -> Unit): RecordDurationLimitDialog {
        onEndListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_record_duration_limit)
        // Back presses and outside taps do nothing, so the user has to end the recording.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog stays showing after the callback. The listener's owner must dismiss it or
        // close the screen.
        findViewById<View>(R.id.tvEnd)?.setOnClickFastListener { onEndListener?.invoke() }
    }
}
