package com.weldemex.module_common.extend

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldemex.module_common.utils.AntiShakeUtils

/** Click listener that ignores repeated taps on this view within a short interval. */
fun View.setOnClickFastListener(action: () -> Unit) {
    setOnClickListener { if (!AntiShakeUtils.isInvalidClick(it)) action() }
}

/** [View.setOnClickFastListener] on each of [views]. */
fun setOnClickFastListener(vararg views: View, action: () -> Unit) {
    views.forEach { it.setOnClickFastListener(action) }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun show(vararg views: View) {
    views.forEach { it.show() }
}

fun hide(vararg views: View) {
    views.forEach { it.hide() }
}

/** Strikes the text through, for an original price. */
fun TextView.priceLine() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/** Sets the margins, given in dp, on [params] and applies them to this view. */
fun View.setMargin(params: ViewGroup.MarginLayoutParams, left: Int, top: Int, right: Int, bottom: Int) {
    params.setMargins(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom))
    layoutParams = params
}
