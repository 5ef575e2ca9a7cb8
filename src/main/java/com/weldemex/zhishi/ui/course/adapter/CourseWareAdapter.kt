/*
 * Binds each MaterialData to the item_course_ware layout through data binding; the adapter holds
 * no state of its own.
 */
package com.weldemex.zhishi.ui.course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_core.bean.MaterialData
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemCourseWareBinding

class CourseWareAdapter :
    BaseQuickAdapter<MaterialData, BaseDataBindingHolder<ItemCourseWareBinding>>(R.layout.item_course_ware) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCourseWareBinding>,
        item: MaterialData
    ) {
        holder.dataBinding?.itemData = item
        // Applies the binding at once so a recycled row shows this item's values.
        holder.dataBinding?.executePendingBindings()
    }
}
