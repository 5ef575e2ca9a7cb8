/*
 * Binds each Privilege to one item_home_vip row: its equity text fills the title, and Coil loads
 * its icon value into the image view of the recycled holder.
 */
package com.weldemex.zhishi.ui.main.adapter

import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldemex.module_core.bean.Privilege
import com.weldemex.zhishi.R

class HomeVipAdapter : BaseQuickAdapter<Privilege, BaseViewHolder>(R.layout.item_home_vip) {
    override fun convert(holder: BaseViewHolder, item: Privilege) {
        holder.setText(R.id.tvTitle, item.equity)
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        val url = item.icon
        ivImage.load(url)
    }
}
