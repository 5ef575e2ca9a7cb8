/*
 * Binds one course card in a home category grid through data binding, then sets what the layout
 * does not. That covers the cover image, loaded via Coil with an error fallback, a count label
 * chosen by listShow, and the price and SVIP tag. itemData is assigned and bindings are executed
 * before these manual view updates.
 */
package com.weldemex.zhishi.ui.main.adapter

import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toHotNum
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemHomeCourseChildBinding

/**
 * 首页课程板块item
 */
class HomeCourseChildAdapter :
    BaseQuickAdapter<CourseData, BaseDataBindingHolder<ItemHomeCourseChildBinding>>(R.layout.item_home_course_child) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeCourseChildBinding>, item: CourseData) {
        holder.dataBinding?.run {
            itemData = item

            // Running pending bindings here applies the layout's expressions now, so they do not
            // run on a later frame after the manual text changes below.
            executePendingBindings()

            val ivImage = ivImage
            val largePicture = item.largePicture
            // 创建图片请求构建器
            val request = ImageRequest.Builder(ivImage.context)
                .data(largePicture)
                .target(ivImage)
                // 设置错误图片
                .error(R.mipmap.ic_error_logo)
                .build()

            // 使用 ImageLoader 加载图片
            coil.Coil.imageLoader(ivImage.context).enqueue(request)

            // "0" and any unknown value show hitNum as plays, "1" shows the same hitNum as heat,
            // and "2" shows studentNum as learners, e.g. toHotNum(studentNum) followed by 人学习.
            when (item.listShow) {
                "0" -> tvCount.text = "${toHotNum(item.hitNum)}播放"
                "1" -> tvCount.text = "${toHotNum(item.hitNum)}热度"
                "2" -> tvCount.text = "${toHotNum(item.studentNum)}人学习"
                else -> tvCount.text = "${toHotNum(item.hitNum)}播放"
            }

            if (!UserCourseUseCountHelper.isCanUse() && !item.hasBuy && item.price.toDouble() != 0.0 ){
                // isCanUse为false 表示没有权益或者权益到期

                // 课程收费并且没有购买 显示售价和vip
                tvTimePrice.show()
                tvTimePrice.text = item.lessonNum + "节/¥" + MyAppUtils.DecimalFormat(item.price)
                tvNewVipTag.text = if (item.vipExclusive) "学途SVIP专享" else "学途SVIP免费学"
                
            }else{

                // In the free-or-owned branch the tag still reads SVIP-exclusive for vipExclusive
                // courses and otherwise a start-learning label; tvNewVipTag is never hidden here.
                tvNewVipTag.text = if (item.vipExclusive) "学途SVIP专享" else "立即学习"
                tvTimePrice.hide()

            }

        }

    }
}
