/*
 * Keeps a clear icon in the end compound-drawable slot, refreshes it whenever the text or focus
 * changes, and treats a release inside the end padding area as a tap on it.
 */
package com.weldemex.module_core.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An edit text with a clear icon at its end while it has focus and text; a tap on the icon empties it.
 */
class ClearEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)!!.apply {
        // The icon is 1.2 times the text size in pixels, e.g. 40 px text gives a 48 px icon.
        val size = (textSize * 1.2f).toInt()
        setBounds(0, 0, size, size)
    }

    private fun updateIcon() {
        val d = compoundDrawablesRelative
        // The start, top and bottom drawables are kept; only the end slot is replaced.
        setCompoundDrawablesRelative(d[0], d[1], if (hasFocus() && length() > 0) clearIcon else null, d[3])
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateIcon()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only an ACTION_UP while the icon shows clears the text. Returning true consumes the
        // event, so the cursor does not move.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null
            && event.x >= width - totalPaddingEnd
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
