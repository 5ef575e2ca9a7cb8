/*
 * Binds each collected course to a swipeable row, filling it through data binding and through
 * direct text and image setters. The cancel button closes the open swipe menu and passes the item
 * to a CancelCallback set by the host. Tapping the content opens the course detail route. The
 * price area hides all its labels first and then shows either the VIP-new tag with a price or only
 * the VIP tag.
 */
package com.weldemex.zhishi.ui.mine.collect.adapter

import android.view.View
import android.widget.ImageView

import coil.load

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.priceLine
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CourseData
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserCourseUseCountHelper
import com.weldemex.module_core.view.SwipeMenuLayout
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemCollectBinding

class CollectAdapter : BaseQuickAdapter<CourseData, BaseDataBindingHolder<ItemCollectBinding>>(R.layout.item_collect) {

    /**
     * Lateinit and read only in the cancel click handler, which throws
     * UninitializedPropertyAccessException if it was never assigned.
     */
    lateinit var callback: CancelCallback

    override fun convert(holder: BaseDataBindingHolder<ItemCollectBinding>, item: CourseData) {
        val binding = holder.dataBinding
        // If the holder has no binding, the recycled row is left exactly as it was.
        if (binding != null) {
            binding.itemData = item
            // Applies the bound values now rather than on the next frame.
            binding.executePendingBindings()

            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_join_num, item.studentNum.toString()+"人参与")
                .getView<ImageView>(R.id.iv).load(item.largePicture)

            holder.getView<View>(R.id.tv_cancel).setOnClickFastListener {
                // Closes the swipe menu that SwipeMenuLayout has cached, if any, before the cancel
                // is reported.
                SwipeMenuLayout.getViewCache()?.smoothClose()
                callback.cancelCollect(item)
            }
            holder.getView<View>(R.id.cl_content).setOnClickFastListener {
                PageJumpUtil.goTo("/main/course_detail", mutableMapOf("COURSE_ID" to item.id))
            }
            // Rows are recycled, so every label is reset first; otherwise a label shown for an
            // earlier item would stay visible.
            binding.tvPrice.hide()
            binding.tvLinePrice.hide()
            binding.tvFree.hide()
            binding.tvBuy.hide()
            binding.tvVipTag.hide()
            binding.tvVipNewTag.hide()
            // For example, an item that is not bought and priced 49 takes this branch while the
            // use check fails; a price of 0 or a bought item goes to the else branch.
            if (!UserCourseUseCountHelper.isCanUse() &&!item.hasBuy && item.price.toDouble() != 0.0) {
                binding.tvVipNewTag.show()
                // vipExclusive chooses which of the two tag texts is shown.
                binding.tvVipNewTag.text = if (item.vipExclusive) "智拾网SVIP专享" else "智拾网SVIP免费学"
                if (item.hasBuy) {
                    binding.tvBuy.show()

                } else {
                    if (item.price.toDouble() == 0.0) {
                        binding.tvFree.show()

                    } else {
                        binding.tvPrice.text = "¥" + MyAppUtils.DecimalFormat(item.price)
                        binding.tvPrice.show()

                        // A struck-through original price needs isShowHalfPrice other than "0" and
                        // a non-empty, non-zero originPrice; for example, a price of 49 with an
                        // originPrice of 99 shows both amounts.
                        if (item.isShowHalfPrice != "0"
                            && !StringUtils.isEmpty(item.originPrice)
                            && item.originPrice.toDouble()!=0.0) {
                            binding.tvLinePrice.show()
                            binding.tvLinePrice.priceLine()
                            binding.tvLinePrice.text = "¥" + MyAppUtils.DecimalFormat(item.originPrice)
                        } else {
                            binding.tvLinePrice.hide()
                        }
                    }
                }
            } else {
                // Shown when the use check passes, the item is bought, or its price is zero.
                binding.tvVipTag.show()

            }
        }
    }

    /**
     * Implemented by the host screen, which removes the collection entry.
     */
    interface CancelCallback {
        fun cancelCollect(item: CourseData)
    }

}
