/*
 * Binds each CourseCategory to a side list row styled by its selected flag, with a white
 * background, a visible divider and blue bold 15sp text when selected and a grey background with
 * grey 14sp text otherwise.
 */
package com.weldemex.zhishi.ui.classify.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.CourseCategory
import com.weldemex.zhishi.R

class ClassTypeAdapter : BaseQuickAdapter<CourseCategory, BaseViewHolder>(R.layout.item_class_type) {
    /**
     * Every style is set in both branches because holders are reused between selected and
     * unselected rows.
     */
    override fun convert(holder: BaseViewHolder, item: CourseCategory) {
        holder.setText(R.id.tv_name, item.name)
            .setGone(R.id.divider, !item.selected)
            .setGone(R.id.devices, holder.absoluteAdapterPosition >= data.size - 1)
            .itemView.setBackgroundColor(Color.parseColor(if (item.selected) "#FFFFFF" else "#F7F7F7"))
        val textView = holder.getView<TextView>(R.id.tv_name)
        if (item.selected) {
            textView.setTextColor(Color.parseColor("#4DA3FF"))
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.textSize = 15f
        } else {
            textView.setTextColor(Color.parseColor("#666666"))
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.textSize = 14f
        }
        holder.getView<View>(R.id.divider).setBackgroundColor(Color.parseColor(if (item.selected) "#4DA3FF" else "#F7F7F7"))
    }
}
