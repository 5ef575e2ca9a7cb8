/*
 * Binds each hot search tag to a row, showing its keyword and hiding the fire icon whenever the
 * tag is not flagged hot.
 */
package com.weldemex.zhishi.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.HotTagData
import com.weldemex.zhishi.R

class SearchHotAdapter : BaseQuickAdapter<HotTagData, BaseViewHolder>(R.layout.item_search_hot) {

    override fun convert(holder: BaseViewHolder, item: HotTagData) {
        holder.setText(R.id.tvText,item.keyword)
            .setGone(R.id.iv_fire,!item.ishot)
    }
}
