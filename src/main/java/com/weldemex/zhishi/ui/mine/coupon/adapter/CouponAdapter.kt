/*
 * Binds each CouponData in the user's coupon list to an item_coupon row. It reads value, type,
 * title and target from cardDetail, and the deadline from the item itself. convert uses one
 * validity flag to switch the title colour, the iv_hide and tv_use views and the left background.
 * getTime and getTitleName supply the expiry label and the fallback title.
 */
package com.weldemex.zhishi.ui.mine.coupon.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.CouponData
import com.weldemex.zhishi.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class CouponAdapter : BaseQuickAdapter<CouponData, BaseViewHolder>(R.layout.item_coupon) {
    @SuppressLint("ResourceType")
    override fun convert(holder: BaseViewHolder, item: CouponData) {
        if(item.cardDetail.type == "discount"){
            holder.setText(
                R.id.tv_money,
                BigDecimal("" + item.cardDetail.rate).stripTrailingZeros().toString()
            )
        }else{
            holder.setText(
                R.id.tv_money,
                if(TextUtils.isEmpty(item.cardDetail.rate)) "0" else item.cardDetail.rate.toDouble().toInt().toString()
            )
        }
        // Validity is judged by calendar day. The deadline in seconds is formatted to yyyy-MM-dd
        // and parsed back, which drops its time of day.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val date = formatter.parse(TimeUtils.millis2String(item.deadline.toLong() * 1000L, "yyyy-MM-dd"))
        val now = TimeUtils.getNowString()
        // Only the text before the first space of the current time string is parsed, so both dates
        // fall at midnight of their day.
        val split = now.split(" ")
        val now2: Date = formatter.parse(split[0])
        // The coupon stays valid while today is on or before the deadline day, so one expiring at
        // any hour is usable for the whole of that day. tv_use is shown only in that case.
        val today:Boolean = now2.compareTo(date)<=0
        holder.setText(
            R.id.tv_title,
            if (TextUtils.isEmpty(item.cardDetail.title)) getTitleName(item.cardDetail.targetType) else item.cardDetail.title
        )
            .setText(R.id.tv_type, if(item.cardDetail.type=="discount") "折" else "元")
            .setText(R.id.tv_time, getTime(item.deadline))
            .setTextColor(R.id.tv_title, if (today) Color.parseColor("#333333") else Color.parseColor("#9E9F9F"))
            .setGone(R.id.iv_hide, today)
            .setGone(R.id.tv_use,!today)
            .getView<View>(R.id.ll_left).setBackgroundResource(if (today) R.mipmap.ic_coupon_left else R.mipmap.ic_coupon_left_guoqi)
        holder.getView<View>(R.id.ll_right).setBackgroundResource(R.mipmap.ic_coupon_right)
    }

    /**
     * 时间戳转换
     */
    private fun getTime(time: String): String {
        // The deadline is read as epoch seconds, so it is multiplied by 1000 before being
        // formatted in the default time zone.
        val date = Date(time.toLong() * 1000L)
        val format = SimpleDateFormat("yyyy.MM.dd")
        return "有效期至: ${format.format(date)}"
    }

    private fun getTitleName(targetType: String):String{
        return when(targetType){
            "course" -> {
                "去购买课程"
            }
            "classroom" -> {
                "可加入班级"
            }
            "vip" -> {
                "去开通会员"
            }
            else -> {
                "用于开通全站会员"
            }
        }
    }
}
