/*
 * Binds each MainHomeAdLive into an item_live_list row. It sets the binding variable and flushes
 * it, then loads largePicture into ivImage with Coil in the background. The profile's state string
 * picks the status badge background, which of ivLiveing and ivHot get show() or hide(), and the
 * texts in tvLive and tvHot. The start time, held in seconds, fills tvTime with its date part, and
 * the watch-auth type toggles the VIP icon. Rows are reused by the adapter, so every state branch
 * sets the same five views.
 */
package com.weldemex.zhishi.ui.live.adapter

import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toHotNum
import com.weldemex.module_core.bean.MainHomeAdLive
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemLiveListBinding

class LiveListAdapter : BaseQuickAdapter<MainHomeAdLive, BaseDataBindingHolder<ItemLiveListBinding>>(
    R.layout.item_live_list
) {
    override fun convert(holder: BaseDataBindingHolder<ItemLiveListBinding>, item: MainHomeAdLive) {
        val dataBinding = holder.dataBinding
        // When the holder has no binding, the row is left as it is.
        if (dataBinding != null) {
            dataBinding.itemData = item
            // Applies the binding expressions now, so they are in place before the direct view
            // updates below.
            dataBinding.executePendingBindings()
            // The request is only queued here, and the image arrives later; a failed load shows
            // ic_error_logo.
            val request = ImageRequest.Builder(dataBinding.ivImage.context)
                .data(item.largePicture)
                .target(dataBinding.ivImage)
                .error(R.mipmap.ic_error_logo)
                .build()
            Coil.imageLoader(dataBinding.ivImage.context).enqueue(request)
            // A missing profile or state, or any string other than prepare or playing, falls
            // through to the ended branch.
            when (item.zLiveProfile?.state?.state) {
                "prepare" -> {
                    dataBinding.llStatus.setBackgroundResource(R.mipmap.ic_home_live_blue)
                    dataBinding.ivLiveing.hide()
                    dataBinding.ivHot.hide()
                    dataBinding.tvLive.text = "即将开始"
                    // Upcoming sessions show dayLabel in tvHot instead of a heat value.
                    dataBinding.tvHot.text = item.zLiveProfile?.state?.dayLabel
                }
                "playing" -> {
                    dataBinding.llStatus.setBackgroundResource(R.mipmap.ic_home_live_red)
                    dataBinding.ivLiveing.show()
                    dataBinding.ivHot.show()
                    dataBinding.tvLive.text = "正在直播"
                    // With no hotnum, only the prefix is shown.
                    dataBinding.tvHot.text = "热度:" + (item.zLiveProfile?.hotnum?.toHotNum() ?: "")
                }
                else -> {
                    dataBinding.llStatus.setBackgroundResource(R.mipmap.ic_home_live_end)
                    dataBinding.ivLiveing.hide()
                    dataBinding.ivHot.show()
                    dataBinding.tvLive.text = "直播结束"
                    dataBinding.tvHot.text =
                        "热度:" + (item.zLiveProfile?.hotnum?.toHotNum() ?: "")
                }
            }
            // Skipped when the profile is null, so tvTime and ivVip are not updated then.
            // startTime is in seconds: 90 becomes 90000 ms, and splitting the formatted string on
            // the first space keeps only the date part.
            item.zLiveProfile?.let { zLiveProfile ->
                dataBinding.tvTime.text =
                    (TimeUtils.millis2String(zLiveProfile.startTime.toLong() * 1000).split(" ")[0])
                // Only the exact type "vip" shows the icon; a null watchauth hides it.
                if (zLiveProfile.watchauth?.type=="vip") {
                    dataBinding.ivVip.show()
                } else {
                    dataBinding.ivVip.hide()
                }
            }
        }
    }
}
