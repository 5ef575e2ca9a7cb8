/*
 * Binds each Coupon in a choosable list to an item_choice_coupon row showing the face value, unit,
 * title, expiry text and a check icon. convert does the per-row work. It calls getTime for the
 * expiry label and getTitleName when the coupon has no title. One validity flag computed there
 * switches the title colour, the iv_hide view and the left background together.
 */
package com.weldemex.zhishi.ui.mine.coupon.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.Coupon
import com.weldemex.zhishi.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class ChoiceCouponAdapter : BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_choice_coupon) {
    @SuppressLint("ResourceType")
    override fun convert(holder: BaseViewHolder, item: Coupon) {
        // Discount rates keep their decimals but lose trailing zeros, so a rate of "8.50" shows as
        // "8.5".
        if (item.type == "discount"){
            holder.setText(
                R.id.tv_money,
                BigDecimal("" + item.rate).stripTrailingZeros().toString()
            )
        }else{
            // Other coupons show a whole number. An empty rate shows "0", and "20.9" is cut to
            // "20", not rounded.
            holder.setText(
                R.id.tv_money,
                if(TextUtils.isEmpty(item.rate)) "0" else item.rate.toDouble().toInt().toString()
            )
        }
        // deadline is in seconds, and the coupon counts as valid until one full day (86,400,000
        // ms) after it. A deadline of 1000 stays valid until 87,400,000 ms.
        val today =
            System.currentTimeMillis() <= item.deadline.toLong() * 1000L + ((3600) * 24) * 1000L
        holder.setText(
            R.id.tv_title,
            if (TextUtils.isEmpty(item.title)) getTitleName(item.targetType) else item.title
        )
            .setText(R.id.tv_type, if(item.type=="discount") "折" else "元")
            .setText(R.id.tv_time, getTime(item.deadline))
            .setTextColor(R.id.tv_title, if (today) Color.parseColor("#333333") else Color.parseColor("#9E9F9F"))
            .setGone(R.id.iv_hide, today)
            .getView<View>(R.id.ll_left).setBackgroundResource(if (today) R.mipmap.ic_coupon_left else R.mipmap.ic_coupon_left_guoqi)
        holder.getView<View>(R.id.ll_right).setBackgroundResource(R.mipmap.ic_coupon_right)

        // The check mark is loaded asynchronously through Coil into iv_check, using a drawable
        // resource id picked from the item's isCheck state.
        val view = holder.getView<ImageView>(R.id.iv_check)
        val data = if(item.isCheck) R.mipmap.ic_coupon_check else R.mipmap.ic_coupon_uncheck
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * 时间戳转换
     */
    private fun getTime(time: String): String {
        // Reads the deadline as seconds since the epoch and formats it in the device's default
        // time zone.
        val date = Date(time.toLong() * 1000L)
        val format = SimpleDateFormat("yyyy.MM.dd")
        return "有效期至: ${format.format(date)}"
    }

    private fun getTitleName(targetType: String):String{
        // Any targetType other than the three listed falls back to the site-wide membership text.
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
