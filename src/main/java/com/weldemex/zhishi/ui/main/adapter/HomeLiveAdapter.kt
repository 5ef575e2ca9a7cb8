/*
 * Binds one live-stream card on the home page. Data binding fills the static fields, Coil loads
 * the cover with an error image, and the live profile's state string picks the status badge, icons
 * and secondary label. A VIP badge follows the watch-permission type.
 */
package com.weldemex.zhishi.ui.main.adapter

import coil.request.ImageRequest

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toHotNum
import com.weldemex.module_core.bean.MainHomeAdLive
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemHomeLiveBinding

/**
 * 首页直播
 */
class HomeLiveAdapter :
    BaseQuickAdapter<MainHomeAdLive, BaseDataBindingHolder<ItemHomeLiveBinding>>(R.layout.item_home_live) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomeLiveBinding>, item: MainHomeAdLive) {
        holder.dataBinding?.run {
            itemData = item

            executePendingBindings()

            val ivImage = ivImage
            val largePicture = item.largePicture
            // 创建图片请求构建器
            val request = ImageRequest.Builder(ivImage.context)
                .data(largePicture)
                .target(ivImage)
                // 设置错误图片
                .error(R.mipmap.ic_error_logo)
                .build()

            // 使用 ImageLoader 加载图片
            coil.Coil.imageLoader(ivImage.context).enqueue(request)

            // The whole chain is null-safe, so a missing profile or state falls into the else
            // branch and is shown as ended.
            when (item.zLiveProfile?.state?.state) {
                // 直播 状态状态
                "prepare" -> {
                    llStatus.setBackgroundResource(R.mipmap.ic_home_live_blue)
                    ivLiveing.hide()
                    ivHot.hide()
                    tvLive.text = "即将开始"
                    // Before the stream starts, tvHot shows the dayLabel from the profile's state
                    // and both live icons are hidden.
                    tvHot.text = item.zLiveProfile?.state?.dayLabel
                }
                "playing" -> {
                    llStatus.setBackgroundResource(R.mipmap.ic_home_live_red)
                    ivLiveing.show()
                    ivHot.show()
                    tvLive.text = "正在直播"
                    // With a null hotnum the text is only the 热度: prefix with nothing after it.
                    tvHot.text = "热度:${item.zLiveProfile?.hotnum?.let { toHotNum(it) } ?: ""}"
                }
                else -> {
                    llStatus.setBackgroundResource(R.mipmap.ic_home_live_end)
                    ivLiveing.hide()
                    ivHot.hide()
                    tvLive.text = "直播结束"
                    // The year is dropped from startTime by parsing it with pattern yyyy-MM-dd
                    // HH:mm and reformatting it as MM-dd HH:mm.
                    tvHot.text = TimeUtils.millis2String(
                        TimeUtils.string2Millis(item.zLiveProfile?.state?.startTime, "yyyy-MM-dd HH:mm"),
                        "MM-dd HH:mm"
                    )
                }
            }

            // vip会员标签
            val watchauthType = item.zLiveProfile?.watchauth?.type
            // Only the exact type "vip" shows the badge; null or any other value hides it, which
            // also resets the badge on recycled rows.
            if (watchauthType == "vip") {
                ivVip.show()
            } else {
                ivVip.hide()
            }

        }

    }
}
