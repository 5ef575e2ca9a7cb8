/*
 * Fills one course row in search results. The data binding gets the course first and is flushed at
 * once. The cover image, category label, count caption and learn-button text are then set by hand
 * on the bound views.
 */
package com.weldemex.zhishi.ui.search.adapter

import coil.load
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toHotNum
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemSearchListCourseBinding

class SearchListCourseAdapter : BaseQuickAdapter<CourseData, BaseDataBindingHolder<ItemSearchListCourseBinding>>(R.layout.item_search_list_course) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchListCourseBinding>, item: CourseData) {
        holder.dataBinding?.run {
            itemData = item
            // Runs the pending binding right away, so a recycled row does not show the previous
            // course's bound values.
            executePendingBindings()
            ivImage.load(item.largePicture) {
                error(R.mipmap.ic_error_logo)
            }
            // A null or empty category name hides the label, so the !! below only runs when the
            // name is present.
            if (StringUtils.isEmpty(item.category?.name)) {
                tvCategory.hide()
            } else {
                tvCategory.show()
                tvCategory.text = item.category!!.name
            }
            //根据字段标识 显示播放量|热度|学员 0 1 2
            when (item.listShow) {
                "0" -> tvCount.text = item.hitNum.toHotNum() + "播放"
                "1" -> tvCount.text = item.hitNum.toHotNum() + "热度"
                "2" -> tvCount.text = item.studentNum.toHotNum() + "人学习"
                else -> tvCount.text = item.hitNum.toHotNum() + "播放"
            }
            // SVIP wording is used only when the usage helper disallows use, the course is
            // unbought and its price is not 0.0. For example, a free course always falls to the
            // second branch.
            tvNewVipTag.text = if (!UserCourseUseCountHelper.isCanUse() && !item.hasBuy && item.price.toDouble() != 0.0)
                if (item.vipExclusive) "智拾网SVIP专享" else "智拾网SVIP免费学"
            else
                if (item.vipExclusive) "智拾网SVIP专享" else "立即学习"
        }
    }
}
