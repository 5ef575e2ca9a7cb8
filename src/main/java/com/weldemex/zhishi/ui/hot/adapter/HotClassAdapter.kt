/*
 * Binds one CourseData into an item_hot_class row. It loads the cover with Coil, switches between
 * the price block and the VIP tag, and picks the price text and colour for a bought, free or paid
 * course. It then picks a count label from listShow and sets a rank badge from the row's position.
 * Rows are recycled, so each branch sets the visibility and text it needs rather than relying on
 * defaults.
 */
package com.weldemex.zhishi.ui.hot.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.priceLine
import com.weldemex.module_common.extend.toHotNum
import com.weldemex.module_core.bean.CourseData
import com.weldemex.zhishi.R

class HotClassAdapter() :
    BaseQuickAdapter<CourseData, BaseViewHolder>(R.layout.item_hot_class) {
    override fun convert(holder: BaseViewHolder, item: CourseData) {
        val pic = holder.getView<ImageView>(R.id.iv_pic)
        // The request targets the ImageView itself, so Coil sets the image when loading finishes.
        val request = ImageRequest.Builder(pic.context)
            .data(item.largePicture)
            .target(pic)
            .build()
        Coil.imageLoader(pic.context).enqueue(request)

        // When vipExclusive is true the price block is hidden and the VIP tag shown; when false,
        // the reverse.
        holder.setText(R.id.tv_title, item.title)
            .setGone(R.id.price_root, item.vipExclusive)
            .setGone(R.id.vip_tag, !item.vipExclusive)

        if(item.category != null){
            holder.setGone(R.id.tv_vip_des,false).setText(R.id.tv_vip_des,item.category!!.name)
        }else{
            holder.setGone(R.id.tv_vip_des,true)
        }

        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        tvPrice.priceLine()

        // Bought takes priority over free, and free over paid: hasBuy true with price "0" still
        // shows 已购.
        if (item.hasBuy) {
            holder.setText(R.id.tv_discount_price, "已购")
                .setTextColor(R.id.tv_discount_price, Color.parseColor("#D3D9E4"))
                .setVisible(R.id.tv_price, false)
        } else if (item.price == "0.00" || item.price == "0.0" || item.price == "0") {
            holder.setText(R.id.tv_discount_price, "免费")
                .setTextColor(R.id.tv_discount_price, Color.parseColor("#23C8B1"))
                .setVisible(R.id.tv_price, false)
        } else {
            holder.setText(R.id.tv_discount_price, "¥ ${item.price}")
                .setTextColor(R.id.tv_discount_price, Color.parseColor("#F31E09"))
            // "0" hides the original price; any other value shows originPrice in tv_price.
            if (item.isShowHalfPrice == "0") {
                holder.setVisible(R.id.tv_price, false)
            } else {
                holder.setText(R.id.tv_price, "¥ ${item.originPrice}")
                    .setVisible(R.id.tv_price, true)
            }

        }

        // An empty listShow defaults to play count, while a value other than "0", "1" or "2"
        // leaves the previous binding's text in place.
        if(!TextUtils.isEmpty(item.listShow)){
            when(item.listShow){
                "0" -> holder.setText(R.id.tv_study_num,"${item.hitNum.toHotNum()}播放")
                "1" -> holder.setText(R.id.tv_study_num,"${item.hitNum.toHotNum()}热度")
                "2" -> holder.setText(R.id.tv_study_num,"${item.studentNum.toHotNum()}人学习")
            }
        }else{
            holder.setText(R.id.tv_study_num,"${item.hitNum.toHotNum()}播放")
        }

        // Cleared first so the top three badges never keep a recycled row's "第N名" text.
        holder.setText(R.id.tv_rank,"")
        // absoluteAdapterPosition is zero-based, so the fourth row gives 4 and shows "第4名".
        val position = holder.absoluteAdapterPosition + 1
        when(position){
            1 -> {
                holder.setBackgroundResource(R.id.tv_rank,R.mipmap.ic_place_first)
            }
            2 -> {
                holder.setBackgroundResource(R.id.tv_rank,R.mipmap.ic_place_second)
            }
            3 -> {
                holder.setBackgroundResource(R.id.tv_rank,R.mipmap.ic_place_third)
            }else -> {
                holder.setText(R.id.tv_rank,"第${position}名")
                    .setBackgroundResource(R.id.tv_rank,R.mipmap.ic_place_other)
            }
        }
    }
}
