/*
 * Lists VIP levels in the same row layout as the course list, showing a picture, a position, a
 * name, the yearly price and an optional struck-through original price. Tapping buy opens the
 * course order dialog at once with order data built from the level, with no coupon step.
 */
package com.weldemex.zhishi.view.dialog.adapter

import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.priceLine
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toPrice
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CreateOrderDetailsBean
import com.weldemex.module_core.bean.VipLevelBean
import com.weldemex.zhishi.R
import java.util.LinkedHashMap

class LiveVipAdapter(var courseSize: Int) : BaseQuickAdapter<VipLevelBean, BaseViewHolder>(R.layout.item_live_vip) {
    override fun convert(holder: BaseViewHolder, item: VipLevelBean) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).data(item.picture).target(image).build())

        // courseSize offsets the numbering so it continues after the courses; with courseSize 3,
        // the first VIP row shows 4.
        holder.setText(R.id.tv_pos, (holder.layoutPosition + 1 + courseSize).toString())
            .setText(R.id.tv_title, item.name)
            .setText(R.id.tv_price, "¥" + item.yearPrice.toPrice())

        val linePrice = holder.getView<TextView>(R.id.tv_line_price)
        // This follows the same rule as the course list but compares against yearPrice: a blank,
        // zero or equal original price hides the line.
        if (!StringUtils.isEmpty(item.originPrice) && item.originPrice.toDouble() != 0.0 && item.originPrice.toDouble() != item.yearPrice.toDouble()) {
            linePrice.show()
            linePrice.priceLine()
            linePrice.text = "¥" + item.originPrice.toPrice()
        } else {
            linePrice.hide()
        }

        val buy = holder.getView<TextView>(R.id.iv_buy)
        buy.setOnClickFastListener {
            PageJumpUtil.goTo("/main/course_order_dialog", LinkedHashMap<String, Any>().apply { put("ORDER_DATA", CreateOrderDetailsBean.getDataForVipLevelBean(item)) })
        }
    }
}
