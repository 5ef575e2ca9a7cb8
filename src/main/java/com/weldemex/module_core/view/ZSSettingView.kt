/*
 * Rebuilds one TextView per list entry whenever the list, suffix, colour or selection changes.
 * setList asks getDefaultSetting for the starting index, and subclasses point that at saved
 * preferences. A tap first calls the overridable itemClickListener, which normally saves the
 * choice and moves the highlight, and only then the single added callback.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.weldemex.module_common.extend.dp2px

/**
 * A vertical chooser of text items (the player's speed, loop, share and resolution panels): the
 * selected item is highlighted; a tap runs [itemClickListener] and then the added callback.
 */
abstract class ZSSettingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface ItemClickCallback {
        fun onItemClick(position: Int)
    }

    private var list: List<String> = emptyList()
    private var appendString = ""
    private var defaultColor = Color.parseColor("#333333")
    private var callback: ItemClickCallback? = null
    /**
     * -1 matches no row, so nothing is highlighted until an index is set.
     */
    var mItemSelectedIndex = -1

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setList(list: List<String>) {
        this.list = list
        // In this base class getDefaultSetting returns the current index, so a new list keeps the
        // old selection.
        mItemSelectedIndex = getDefaultSetting()
        render()
    }

    fun setAppendString(append: String) {
        appendString = append
        render()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setDefaultColor(color: String) {
        defaultColor = Color.parseColor(color)
        render()
    }

    fun addItemClickCallback(callback: ItemClickCallback) {
        // Replaces any earlier callback; only one is kept.
        this.callback = callback
    }

    fun setItemSelectedIndex(index: Int) {
        mItemSelectedIndex = index
        render()
    }

    /** Index of the item shown as selected. */
    open fun getDefaultSetting(): Int = mItemSelectedIndex

    open fun itemClickListener(position: Int) = setItemSelectedIndex(position)

    open fun renderItem(textView: TextView, title: String) {
        textView.text = title + appendString
    }

    private fun render() {
        // Every render discards and recreates the rows, so nothing from an earlier render
        // survives.
        removeAllViews()
        list.forEachIndexed { i, title ->
            val item = TextView(context)
            item.gravity = Gravity.CENTER
            item.setPadding(0, dp2px(10), 0, dp2px(10))
            item.textSize = 15f
            addView(item, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            renderItem(item, title)
            item.setTextColor(if (i == mItemSelectedIndex) Color.parseColor("#4A90E2") else defaultColor)
            item.setOnClickListener {
                // The hook runs first and the callback second: the dialogs dismiss inside the
                // callback after the choice is already stored.
                itemClickListener(i)
                callback?.onItemClick(i)
            }
        }
    }
}
