/*
 * Renders one home-page category section: its title, a "view all" link that opens the classify
 * page with the category id, and a nested two-column grid of that category's courses. Each bind
 * creates a fresh HomeCourseChildAdapter for the inner RecyclerView and routes item taps to the
 * course detail page with the tapped course id.
 */
package com.weldemex.zhishi.ui.main.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CategoryCourse
import com.weldemex.zhishi.R

/**
 * 首页分类板块
 */
class HomeClassAdapter :
    BaseQuickAdapter<CategoryCourse, BaseViewHolder>(R.layout.item_home_course) {
    override fun convert(holder: BaseViewHolder, item: CategoryCourse) {
        holder.setText(R.id.tv_title, item.title)
            .getView<View>(R.id.tv_all).setOnClickFastListener {
                PageJumpUtil.goTo("/main/classify", mutableMapOf("CATEGORY_ID" to item.categoryId))
            }
        val recyclerView_class = holder.getView<RecyclerView>(R.id.recyclerView_class)
        // A new GridLayoutManager and child adapter are set on every bind, so a recycled section
        // gets a new list instead of reusing the previous category's adapter.
        recyclerView_class.layoutManager = GridLayoutManager(context, 2)
        val homeCourseChildAdapter = HomeCourseChildAdapter()
        recyclerView_class.adapter = homeCourseChildAdapter
        homeCourseChildAdapter.setList(item.courseData)
        homeCourseChildAdapter.setOnItemClickListener { _, _, position ->
            val courseData = homeCourseChildAdapter.data[position]
            PageJumpUtil.goTo(
                "/main/course_detail",
                mutableMapOf("COURSE_ID" to courseData.id)
            )
        }
    }
}
