/*
 * Shows one coupon and, when it is tied to a single course or a VIP level, that item's price
 * before and after the coupon. The token from the launch intent goes to the view model in
 * initView. initData then calls getCouponDetails and getCoupon, and initObserve draws each value
 * emitted by mCouponForOrder. Each draw sets the amount, unit, name, expiry and scope text, fills
 * the item block, and rebinds the use button to a route picked from the same target type and id.
 */
package com.weldemex.zhishi.ui.mine.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.StringUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.priceLine
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toPrice
import com.weldemex.module_common.utils.DoubleUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityPushCouponBinding
import com.weldemex.zhishi.ui.mine.coupon.viewmodel.PushCouponViewModel
import java.text.SimpleDateFormat
import java.util.Date

class PushCouponActivity : BaseVMActivity<PushCouponViewModel, ActivityPushCouponBinding>() {
    companion object {
        /**
         * The token is stored under the "token" extra, which initView reads back.
         */
        fun getIntent(context: Context, token: String): Intent {
            return Intent(context, PushCouponActivity::class.java).apply {
                putExtra("token", token)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_coupon
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, not null.
        viewModel.token = intent.getStringExtra("token") ?: ""
        mBinding.viewTitle.apply {
            tvTitle.text = "领取优惠券"
            ivBack.setOnClickFastListener {
                finish()
            }
        }
    }

    override fun initObserve() {
        // The block runs only while the activity is at least CREATED, and it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.mCouponForOrder.collect { bean ->
                mBinding.tvMoney.text =
                    if (TextUtils.isEmpty(bean.couponBatch.rate)) "0" else {
                        // The rate is parsed as a double and then truncated, so "8.5" shows as "8"
                        // and "20.00" shows as "20".
                        bean.couponBatch.rate.toDouble().toInt().toString()

                    }
                // Only the type "discount" gets the 折 unit. Every other type is shown as a cash
                // amount.
                mBinding.tvType.text = if ((bean.couponBatch.type == "discount")) "折" else "元"
                mBinding.tvCouponTitle.text = bean.couponBatch.name
                mBinding.tvTime.text = getTime(bean.couponBatch.deadline)
                // Target types other than "vip" and "course" leave tvTargetType unchanged.
                when (bean.target.type) {
                    "vip" -> {
                        mBinding.tvTargetType.text = "仅限VIP会员使用"
                    }
                    "course" -> {
                        // A course target with id 0 is treated as valid across the whole site. The
                        // use button makes the same split.
                        if (bean.target.id == 0) {
                            mBinding.tvTargetType.text = "全站通用优惠券"
                        } else {
                            mBinding.tvTargetType.text = "仅限单课使用"
                        }
                    }
                }
                // 单课信息
                bean.target.course?.let {
                    // Nothing here hides the details block again, so it stays visible once a
                    // course or VIP level has been received.
                    mBinding.llDetails.show()
                    Coil.imageLoader(mBinding.ivImage.context).enqueue(
                        ImageRequest.Builder(mBinding.ivImage.context).data(it.largePicture)
                            .target(mBinding.ivImage).build()
                    )
                    mBinding.tvTitle.text = it.title
                    // The struck-through original price shows only when the half-price flag is not
                    // "0" and the original price is non-empty and non-zero.
                    if ((it.isShowHalfPrice != "0")
                        && !StringUtils.isEmpty(it.originPrice)
                        && (it.originPrice.toDouble() != 0.0)
                    ) {
                        mBinding.tvOriginPrice.show()
                        mBinding.tvOriginPrice.text = "¥${it.originPrice.toPrice()}"
                        mBinding.tvOriginPrice.priceLine()
                    } else {
                        mBinding.tvOriginPrice.hide()
                    }
                    mBinding.tvPrice.text = "¥${it.price.toPrice()}"
                    val sub =
                        if ((bean.couponBatch.type == "discount")) {
                            // A discount rate is in tenths: price 100 with rate "8" gives 100 ×
                            // 0.8 = 80. Other types subtract, so 100 − 20 = 80. A rate that can't
                            // be parsed counts as 0.0, which makes a discount 0 and leaves a
                            // subtraction at the full price.
                            DoubleUtils.mul(it.price.toDouble(), (bean.couponBatch.rate.toDoubleOrNull() ?: 0.0) / 10)
                        } else {
                            DoubleUtils.sub(it.price.toDouble(), bean.couponBatch.rate.toDoubleOrNull() ?: 0.0)
                        }
                    // A result of zero or less is shown as ¥0. For example, price 15 with rate 20
                    // gives −5, which shows as "¥0".
                    mBinding.tvCouponPrice.text = "¥${if (sub > 0) sub.toString().toPrice() else 0}"
                }
                // 会员信息
                bean.target.viplevel?.let {
                    // This block writes the same views as the course block. If both are present,
                    // the VIP values are written last and win.
                    mBinding.llDetails.show()
                    Coil.imageLoader(mBinding.ivImage.context).enqueue(
                        ImageRequest.Builder(mBinding.ivImage.context).data(it.picture)
                            .target(mBinding.ivImage).build()
                    )
                    mBinding.tvTitle.text = it.description
                    // Unlike the course block, the original price here does not depend on a
                    // half-price flag.
                    if (StringUtils.isEmpty(it.originPrice) || it.originPrice.toDouble() == 0.0) {
                        mBinding.tvOriginPrice.hide()
                    } else {
                        mBinding.tvOriginPrice.show()
                        mBinding.tvOriginPrice.text = "¥${it.originPrice.toPrice()}"
                        mBinding.tvOriginPrice.priceLine()
                    }
                    mBinding.tvPrice.text = "¥${it.yearPrice.toPrice()}"
                    val sub =
                        if ((bean.couponBatch.type == "discount")) {
                            // VIP pricing uses the yearly price.
                            DoubleUtils.mul(it.yearPrice.toDouble(), (bean.couponBatch.rate.toDoubleOrNull() ?: 0.0) / 10)
                        } else {
                            DoubleUtils.sub(it.yearPrice.toDouble(), bean.couponBatch.rate.toDoubleOrNull() ?: 0.0)
                        }
                    mBinding.tvCouponPrice.text = "¥${if (sub > 0) sub.toString().toPrice() else 0}"
                }
                // The listener is replaced on every emission, so a tap always acts on the latest
                // bean.
                mBinding.tvUse.setOnClickFastListener {
                    when (bean.target.type) {
                        "vip" -> {
                            PageJumpUtil.goTo(
                                "/main/main_main",
                                mutableMapOf<String, Any>().apply { put("page", 1) }
                            )
                        }
                        "course" -> {
                            if (bean.target.id == 0) {
                                PageJumpUtil.goTo(
                                    "/main/main_main",
                                    mutableMapOf<String, Any>().apply { put("page", 0) }
                                )
                            } else {
                                PageJumpUtil.goTo(
                                    "/main/course_detail",
                                    mutableMapOf<String, Any>().apply { put("COURSE_ID", bean.target.id.toString()) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取到期时间
     */
    fun getTime(time: String): String {
        // The deadline is seconds since the epoch, so it is multiplied by 1000 to get
        // milliseconds. It is formatted in the device's default locale and time zone.
        val date = Date(time.toLong() * 1000)
        val format = SimpleDateFormat("yyyy.MM.dd")
        return "有效期至: ${format.format(date)}"
    }

    override fun initData() {
        // Both requests are only started here. Their results reach the screen through the view
        // model's flow.
        viewModel.getCouponDetails()
        viewModel.getCoupon()
    }

    override fun initListener() {
    }

}
