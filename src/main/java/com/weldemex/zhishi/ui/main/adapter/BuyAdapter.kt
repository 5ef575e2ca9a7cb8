/*
 * Binds each course row: loads the cover image with Coil, sets the title, then shows either a
 * price-and-SVIP tag or a learning-progress label. All three optional labels are hidden first on
 * every bind, so a recycled row never keeps the previous item's visibility. The branch then
 * reveals only the labels it needs.
 */
package com.weldemex.zhishi.ui.main.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.zhishi.R

/**
 * 我的课程购买界面
 */
class BuyAdapter :
    BaseQuickAdapter<CourseData, BaseViewHolder>(R.layout.item_buy_course) {
    override fun convert(holder: BaseViewHolder, item: CourseData) {
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val largePicture = item.largePicture
        Coil.imageLoader(ivImage.context)
            .enqueue(ImageRequest.Builder(ivImage.context).data(largePicture).target(ivImage).build())
        holder.setText(R.id.tv_title, item.title)
        val tvTimePrice = holder.getView<TextView>(R.id.tv_time_price)
        val tvNewVipTag = holder.getView<TextView>(R.id.tvNewVipTag)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)

        // Hiding all three first resets recycled views; without it a status label from an earlier
        // row could stay visible next to a price.
        tvTimePrice.hide()
        tvStatus.hide()
        tvNewVipTag.hide()

        // Free is decided by string comparison, so "0", "0.0" and "0.00" count as free while other
        // spellings of zero, such as "0.000", do not.
        val free = item.price == "0" || item.price == "0.00" || item.price == "0.0"

        // The price branch runs only when the user has no usable course allowance, has not bought
        // the course and it is not free; if any one of these fails, progress is shown instead.
        if (!UserCourseUseCountHelper.isCanUse() && !item.hasBuy && !free){

            // 课程收费并且没有购买 显示售价和vip
            tvNewVipTag.show()
            tvTimePrice.show()
            // For example, lessonNum "12" and price "99" give "12节/¥" followed by whatever
            // MyAppUtils.DecimalFormat returns for "99".
            tvTimePrice.text = item.lessonNum + "节/¥" + MyAppUtils.DecimalFormat(item.price)
            tvNewVipTag.text = if (item.vipExclusive) "学途SVIP专享" else "学途SVIP免费学"

        }else{

            // 其他情况 显示课程学习情况
            tvStatus.show()
            // The check reads memberLearnedNum but the text below prints learnedNum, so the two
            // fields are used separately.
            if (item.memberLearnedNum == "0") {
                holder.setText(R.id.tv_status, "未开始学习")
                    .setTextColor(R.id.tv_status, Color.parseColor("#A1A1A1"))
            } else {
                holder.setText(R.id.tv_status, "已学习" + item.learnedNum + "/" + item.lessonNum + "课")
                    .setTextColor(R.id.tv_status, Color.parseColor("#4DA3FF"))
            }

        }

    }
}
