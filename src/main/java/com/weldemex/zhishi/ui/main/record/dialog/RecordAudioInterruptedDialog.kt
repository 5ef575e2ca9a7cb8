/*
 * Info dialog with a transparent window background. Its tvKnow button only dismisses it. There is
 * no callback, so resuming the recording is left to the screen.
 */
package com.weldemex.zhishi.ui.main.record.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.weldemex.zhishi.R

/** Tells that recording paused because another app took the audio; 继续 on the screen resumes it. */
class RecordAudioInterruptedDialog(context: Context) : AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_record_audio_interrupted)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<View>(R.id.tvKnow)?.setOnClickListener { dismiss() }
    }
}
