/*
 * Binds each search-history string to `tv_his` in an `item_search_his` row; `convert` sets only
 * the text and does nothing with any other view in the row.
 */
package com.weldemex.zhishi.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.zhishi.R

/**
 * Search history rows: the word and a delete icon (`iv_close`).
 */
class SearchHisAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_his) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_his, item)
    }
}
