/*
 * Binds each message row. The item goes to the data binding, the creation time is shown as month
 * and day, and the arrow icon shows only when the message has a target. Tapping a row routes by
 * targetType to a web page, the coupon page, the main page or a course detail. Any other type does
 * nothing on tap.
 */
package com.weldemex.zhishi.ui.message.adapter

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.Message
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemMessageBinding

class MessageAdapter : BaseQuickAdapter<Message, BaseDataBindingHolder<ItemMessageBinding>>(R.layout.item_message) {
    override fun convert(holder: BaseDataBindingHolder<ItemMessageBinding>, item: Message) {
        holder.dataBinding?.let { binding ->
            binding.itemData = item
            binding.executePendingBindings()
            // createdTime is in seconds
            binding.tvTime.text = TimeUtils.millis2String(item.createdTime.toLong()*1000,"MM月dd日")
            // A null, empty or literal "none" target hides the arrow; INVISIBLE keeps its space so
            // the row layout doesn't shift.
            binding.ivClick.visibility = if (TextUtils.isEmpty(item.targetId) || "none" == item.targetId) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            holder.itemView.setOnClickFastListener {
                when (item.targetType) {
                    "webview" -> {
                        // Only targets starting with http open the web view, so other webview
                        // targets are ignored on tap.
                        if (item.targetId?.startsWith("http") == true){
                            val map = mutableMapOf<String,String>()
                            map["title"] = ""
                            map["url"] = item.targetId!!
                            PageJumpUtil.goTo("/main/web_view",map)
                        }
                    }
                    "coupon" -> {
                        PageJumpUtil.goTo("/module_mine/coupon")
                    }
                    "vip" -> {
                        val map = mutableMapOf<String, Any>()
                        // vip ignores targetId and always opens the main screen with page set to
                        // 1.
                        map["page"] = 1
                        PageJumpUtil.goTo("/main/main_main", map)
                    }
                    "course" -> {
                        val map = mutableMapOf<String, Any>()
                        // A null targetId falls back to an empty course id instead of skipping
                        // navigation.
                        map["COURSE_ID"] = item.targetId ?: ""
                        PageJumpUtil.goTo("/main/course_detail", map)
                    }
                }
            }
        }
    }
}
