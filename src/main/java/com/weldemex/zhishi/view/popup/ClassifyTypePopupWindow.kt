/*
 * Shows a full-width popup with three fixed choices, taken from the layout by view id, and marks
 * the current one. A position of 0, 1 or 2 gives new_data, recommended or free blue bold text and
 * shows its check view. Any other value leaves all three unmarked. Tapping a choice calls
 * OnSelectListener.onSelected with that choice's index and then dismisses the window, so one tap
 * both reports the choice and closes the popup.
 */
package com.weldemex.zhishi.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.zhishi.R

class ClassifyTypePopupWindow(
    context: Context,
    private val onSelectListener: OnSelectListener,
    private val position: Int
) : PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_classify_type, null)
        //设置窗口弹出,宽度充满全屏
        width = ViewGroup.LayoutParams.MATCH_PARENT
        //点击外部关闭
        isOutsideTouchable = true
        isFocusable = true
        // The background is transparent, so no frame shows, while outside touches and focus still
        // close the window as set above.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //菜单
        if (position == 0) {
            // The three branches differ only in their view ids. Inside apply, the check view is
            // still found through contentView, not through the TextView.
            contentView.findViewById<TextView>(R.id.new_data_text).apply {
                setTextColor(Color.parseColor("#4DA3FF"))
                contentView.findViewById<View>(R.id.new_data_check).visibility = View.VISIBLE
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        } else if (position == 1) {
            contentView.findViewById<TextView>(R.id.recommended_text).apply {
                setTextColor(Color.parseColor("#4DA3FF"))
                contentView.findViewById<View>(R.id.recommended_check).visibility = View.VISIBLE
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        } else if (position == 2) {
            contentView.findViewById<TextView>(R.id.free_text).apply {
                setTextColor(Color.parseColor("#4DA3FF"))
                contentView.findViewById<View>(R.id.free_check).visibility = View.VISIBLE
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        // The listener runs before dismiss, so the callback fires while the popup is still
        // showing.
        contentView.findViewById<View>(R.id.new_data).setOnClickFastListener {
            onSelectListener.onSelected(0)
            dismiss()
        }
        contentView.findViewById<View>(R.id.recommended).setOnClickFastListener {
            onSelectListener.onSelected(1)
            dismiss()
        }
        contentView.findViewById<View>(R.id.free).setOnClickFastListener {
            onSelectListener.onSelected(2)
            dismiss()
        }
    }


    /**
     * The indices sent here match the constructor's position values, so a caller can pass the last
     * choice back in to reopen the popup with that choice marked.
     */
    interface OnSelectListener {
        fun onSelected(position: Int)
    }
}
