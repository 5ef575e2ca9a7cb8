/*
 * Draws a tab strip with one JigouMainTabBean per tab; the checked tab gets the indicator view,
 * bold text and the layout's own text colour.
 */
package com.weldemex.zhishi.ui.jigou.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.show
import com.weldemex.zhishi.R

class JigouMainTabAdapter :
    BaseQuickAdapter<JigouMainTabBean, BaseViewHolder>(R.layout.item_jigou_main_tab) {

    override fun convert(holder: BaseViewHolder, item: JigouMainTabBean) {
        val viewById = holder.getView<TextView>(R.id.tv_title)
        val viewId2 = holder.getView<View>(R.id.view)
        viewById.text = item.title
        // The checked text colour is the layout's own, saved on first bind; the unchecked
        // branch must reset colour and weight for recycled views.
        if (viewById.getTag(R.id.tv_title) == null) viewById.setTag(R.id.tv_title, viewById.textColors)
        // Selection is read only from item.isCheck, so changing the highlighted tab means updating
        // the beans and rebinding.
        if (item.isCheck) {
            viewId2.show()
            viewById.setTextColor(viewById.getTag(R.id.tv_title) as ColorStateList)
            viewById.setTypeface(null, Typeface.BOLD)
        } else {
            // INVISIBLE rather than gone keeps the indicator's space, so tab heights do not change
            // between states.
            viewId2.visibility = View.INVISIBLE
            viewById.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            viewById.setTypeface(null, Typeface.NORMAL)
        }
    }
}
