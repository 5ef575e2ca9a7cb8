/*
 * Binds each coupon template to a row. Data binding fills the bound fields, and then the amount,
 * type label, validity text, background and claim button text are set directly from the item.
 */
package com.weldemex.zhishi.view.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.weldemex.module_common.extend.toPrice
import com.weldemex.module_core.bean.CouponTemplatesBean
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ItemLiveCouponBinding

class LiveCouponAdapter : BaseQuickAdapter<CouponTemplatesBean, BaseDataBindingHolder<ItemLiveCouponBinding>>(R.layout.item_live_coupon) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemLiveCouponBinding>,
        item: CouponTemplatesBean
    ) {
        holder.dataBinding?.apply {
            setItemData(item)
            // Pending bindings run first, so the direct assignments below are not overwritten by a
            // later binding pass.
            executePendingBindings()

            tvMoney.text = item.rate.toPrice()

            tvType.text = if (item.targetType == "vip") "会员优惠券" else "课程优惠券"
            tvTimeOut.text = "自领取起" + item.expireTime +"天内有效"
            clBgd.setBackgroundResource(if (item.isGot) R.mipmap.ic_live_coupon_bgd_get else R.mipmap.ic_live_coupon_bgd)
            tvGot.text = if (item.isGot) "再次领取" else "领取"
        }
    }
}
