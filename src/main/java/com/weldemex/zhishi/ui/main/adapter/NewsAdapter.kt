/*
 * Binds FilterRow items to item_news rows. Three text fields fill the title, subtitle and date,
 * two numeric strings are summed into the read count, and a category string picks a local drawable
 * that Coil loads.
 */
package com.weldemex.zhishi.ui.main.adapter

import android.widget.ImageView

import coil.load

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.FilterRow
import com.weldemex.zhishi.R

class NewsAdapter : BaseQuickAdapter<FilterRow, BaseViewHolder>(R.layout.item_news) {
    override fun convert(holder: BaseViewHolder, item: FilterRow) {
        // Null, empty or non-numeric counts become 0, so "12" and "30" display as 42次阅读.
        val good = if (StringUtils.isEmpty(item.`665d8fdbb93c733451777c71`)) 0 else item.`665d8fdbb93c733451777c71`?.toIntOrNull() ?: 0
        val read = if (StringUtils.isEmpty(item.readNum)) 0 else item.readNum?.toIntOrNull() ?: 0
        holder.setText(R.id.tvTitle, item.`6583d8fd0713e6208d620bcf`)
            .setText(R.id.tvSubTitle, item.`6583db5e7b01e07b2344c983`)
            .setText(R.id.tvTime, item.`6583d9954a369c9d59300d57`?.take(10))
            .setText(R.id.tvNum, "${good + read}次阅读")

        val ivImage: ImageView = holder.getView(R.id.ivImage)
        // Unmatched or null categories fall back to ic_jnfz.
        val imageUrl = when (item.`6583db5e7b01e07b2344c985`) {
            "刑辩焦点" -> R.drawable.ic_xbjd
            "建设工程" -> R.drawable.ic_jsgc
            "新规速递" -> R.drawable.ic_xgsd
            "民商实务" -> R.drawable.ic_mssw
            "知识产权" -> R.drawable.ic_zscq
            else -> R.drawable.ic_jnfz
        }
        ivImage.load(imageUrl)
    }
}
