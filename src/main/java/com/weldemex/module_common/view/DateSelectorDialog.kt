/*
 * Shows a bottom-anchored, full-width date picker. The caller passes a start date string, then
 * calls setLsn, which stores the listener and shows the dialog. Confirm formats the picked day
 * back into the same pattern and hands it to the listener, cancel notifies it, and both dismiss
 * the dialog.
 */
package com.weldemex.module_common.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.weldemex.module_common.databinding.DialogDateSelectorViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bottom date picker starting at [time] ("yyyy-MM-dd"; today when empty or unreadable). With
 * [flag] set, no date after today can be picked. Shown by [setLsn].
 */
class DateSelectorDialog(context: Context, time: String, flag: Boolean) : Dialog(context) {

    private val binding = DialogDateSelectorViewBinding.inflate(LayoutInflater.from(context))
    /**
     * One format both parses the start date and formats the result, so onConfirm receives the same
     * yyyy-MM-dd pattern the constructor reads.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var listener: onConfirmDialogListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val calendar = Calendar.getInstance()
        // runCatching turns a ParseException into null, and a null parse leaves the calendar at
        // the current moment.
        runCatching { format.parse(time) }.getOrNull()?.let { calendar.time = it }
        binding.dateSelectorDatepicker.apply {
            // Only with flag set; otherwise the picker keeps its default range.
            if (flag) maxDate = System.currentTimeMillis()
            updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        binding.dateSelectorCancelBtn.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        binding.dateSelectorConfirmBtn.setOnClickListener {
            val picker = binding.dateSelectorDatepicker
            // picker.month and Calendar.MONTH are both zero-based, so the values pass straight
            // through. The time of day is the current one, but the format drops it.
            val picked = Calendar.getInstance().apply { set(picker.year, picker.month, picker.dayOfMonth) }
            listener?.onConfirm(format.format(picked.time))
            dismiss()
        }
    }

    /** Sets the listener and shows the dialog. */
    fun setLsn(listener: onConfirmDialogListener) {
        this.listener = listener
        show()
    }

    interface onConfirmDialogListener {
        fun onConfirm(dateTime: String)
        fun onCancel()
    }
}
