/*
 * Fills one live-stream row in search results. After binding and flushing the item, it loads the
 * cover. It then picks the status background, icons and captions from the live state string.
 * Finally it shows the date part of the end time and toggles the VIP badge from the watch-auth
 * type.
 */
package com.weldemex.zhishi.ui.search.adapter

import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toHotNum
import com.weldemex.module_core.bean.MainHomeAdLive
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemSearchListLiveBinding

class SearchListLiveAdapter : BaseQuickAdapter<MainHomeAdLive, BaseDataBindingHolder<ItemSearchListLiveBinding>>(R.layout.item_search_list_live) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchListLiveBinding>, item: MainHomeAdLive) {
        holder.dataBinding?.run {
            itemData = item
            executePendingBindings()
            ivImage.load(item.largePicture) {
                error(R.mipmap.ic_error_logo)
            }
            //显示直播状态文案
            when (item.zLiveProfile?.state?.state) {
                "prepare" -> {
                    llStatus.setBackgroundResource(R.mipmap.ic_home_live_blue)
                    ivLiveing.hide()
                    ivHot.hide()
                    tvLive.text = "即将开始"
                    tvHot.text = item.zLiveProfile?.state?.dayLabel
                }
                "playing" -> {
                    llStatus.setBackgroundResource(R.mipmap.ic_home_live_red)
                    ivLiveing.show()
                    ivHot.show()
                    tvLive.text = "正在直播"
                    // A missing hot number gives an empty suffix, so the caption shows only the
                    // heat prefix.
                    val hotStr = item.zLiveProfile?.hotnum?.toHotNum() ?: ""
                    tvHot.text = "热度:$hotStr"
                }
                else -> {
                    llStatus.setBackgroundResource(R.mipmap.ic_home_live_end)
                    ivLiveing.hide()
                    ivHot.show()
                    tvLive.text = "直播结束"
                    val hotStr = item.zLiveProfile?.hotnum?.toHotNum() ?: ""
                    tvHot.text = "热度:$hotStr"
                }
            }
            //显示直播结束时间的日期部分
            item.zLiveProfile?.state?.endTime?.let {
                // Keeps the text before the first space. An end time written as a date, a space
                // and a clock time yields just the date. With no space, the whole string is kept.
                tvTime.text = it.split(" ")[0]
            }
            //是否显示VIP标签
            if (item.zLiveProfile?.watchauth?.type == "vip") {
                ivVip.show()
            } else
                ivVip.hide()
        }
    }
}
