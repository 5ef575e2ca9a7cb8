/*
 * Lists courses with a cover image, a 1-based position, a title, a price and an optional
 * struck-through original price. Tapping buy first hands the course id to the getCoupon callback
 * supplied by the owner. Half a second later it opens the course order dialog with order data
 * built from the course.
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
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.bean.CreateOrderDetailsBean
import com.weldemex.zhishi.R
import java.util.LinkedHashMap

class LiveCourseAdapter(var getCoupon: (courseId: String) -> Unit) : BaseQuickAdapter<CourseData, BaseViewHolder>(R.layout.item_live_course) {
    override fun convert(holder: BaseViewHolder, item: CourseData) {
        val image = holder.getView<ImageView>(R.id.iv_image)
        Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).data(item.largePicture).target(image).build())

        // layoutPosition is zero-based, so the first row shows 1.
        holder.setText(R.id.tv_pos, (holder.layoutPosition + 1).toString())
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_price, "¥" + item.price.toPrice())

        val linePrice = holder.getView<TextView>(R.id.tv_line_price)
        // The original price shows only when it is present, nonzero and different from the price.
        // For example, originPrice "99" with price "49" shows ¥ plus the formatted 99, while "49"
        // with "49" hides the line.
        if (!StringUtils.isEmpty(item.originPrice) && item.originPrice.toDouble() != 0.0 && item.originPrice.toDouble() != item.price.toDouble()) {
            linePrice.show()
            linePrice.priceLine()
            linePrice.text = "¥" + item.originPrice.toPrice()
        } else {
            linePrice.hide()
        }

        val buy = holder.getView<TextView>(R.id.iv_buy)
        buy.setOnClickFastListener {
            getCoupon(item.id)
            // Navigation is posted to the button, so it runs 500 ms after getCoupon has already
            // returned.
            buy.postDelayed({
                PageJumpUtil.goTo("/main/course_order_dialog", LinkedHashMap<String, Any>().apply { put("ORDER_DATA", CreateOrderDetailsBean.getDataForCourseData(item)) })
            }, 500)
        }
    }
}
