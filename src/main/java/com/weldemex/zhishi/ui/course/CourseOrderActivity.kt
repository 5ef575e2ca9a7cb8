/*
 * Shows the order for one course as a bottom sheet, lets the user pick a coupon and a payment
 * channel, then creates the order and pays through WeChat or Alipay. The course from the intent
 * fills courseDataLiveData, whose observer fills the price views and requests coupons. The coupon
 * collector then sets firstCouponBean and choiceCouponBean, and the choiceCouponBean observer
 * works out the deduction and the amount to pay. The pay button calls createOrder, and its
 * collector either finishes at once or starts the payment for checkPayPos. Alipay results come
 * back through mHandler and WeChat results through "LE_WE_CHAT_PAY", and both successes end in
 * paySuccess.
 */
package com.weldemex.zhishi.ui.course

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.priceLine
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toPrice
import com.weldemex.module_common.utils.DoubleUtils
import com.weldemex.module_core.bean.AliPayResult
import com.weldemex.module_core.bean.Coupon
import com.weldemex.module_core.bean.CourseData
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityCourseOrderBinding
import com.weldemex.zhishi.ui.course.viewmodel.CourseOrderViewModel
import com.weldemex.zhishi.ui.mine.coupon.ChoiceCouponActivity
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/main/course_order")
class CourseOrderActivity : BaseVMActivity<CourseOrderViewModel, ActivityCourseOrderBinding>() {

    /**
     * Registered in initView and launched from the coupon row; its result carries the chosen
     * coupon under "CHOICE_COUPON".
     */
    private lateinit var startActivitylaunch: ActivityResultLauncher<Intent>
    override fun getLayoutId(): Int = R.layout.activity_course_order

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        //        设置弹窗的一些基本属性
        val window  = window
        // Full width, light dim and bottom gravity make the activity look like a bottom sheet;
        // assigning attributes back applies the changes.
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.dimAmount = 0.2f
        window?.setGravity(Gravity.BOTTOM)
        window.attributes = layoutParams
        mBinding.layoutTitle.run {
            tvTitle.text = "订单"
            ivBack.setOnClickFastListener {
                finish()
            }
        }
        // A missing extra leaves the value null, so the observer fills nothing, the pay button
        // does nothing and the coupon row shows a toast.
        viewModel.courseDataLiveData.value = intent.getSerializableExtra("COURSE_DATA") as CourseData?
        startActivitylaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // 处理返回结果
                if (result.resultCode == RESULT_OK) {
                    val data: Intent? = result.data
                    // Only RESULT_OK replaces the selection, so cancelling keeps it. A result
                    // without "CHOICE_COUPON" sets null, and the observer then shows the no-coupon
                    // state.
                    viewModel.choiceCouponBean.value = data?.getSerializableExtra("CHOICE_COUPON") as Coupon?
                }
            }
    }

    override fun initListener() {
        mBinding.llChoiceCoupon.setOnClickFastListener {
            // firstCouponBean is set only when the coupon list is non-empty, so the row ignores
            // taps until at least one coupon exists.
            if (viewModel.firstCouponBean.value == null) {
                return@setOnClickFastListener
            }
            viewModel.courseDataLiveData.value?.let {
                // The current selection's id, or an empty string, is passed so the chooser knows
                // what is already picked.
                startActivitylaunch.launch(ChoiceCouponActivity.getIntent(mContext,"course", it.id,it.price,viewModel.choiceCouponBean.value?.id ?: ""))
            }?:run {
                ToastUtils.showShort("会员信息数据获取失败")
                return@setOnClickFastListener
            }
        }
        mBinding.llZfb.setOnClickFastListener {
            // checkPayPos 1 means Alipay and 0 means WeChat; the checkPayPos observer swaps the
            // check icons to match.
            viewModel.checkPayPos.value = 1
        }
        mBinding.llWx.setOnClickFastListener {
            viewModel.checkPayPos.value = 0
        }
        mBinding.ivPay.setOnClickFastListener {
            // isPaying is cleared only in mHandler, which hears only Alipay results, so repeated
            // taps are blocked only while Alipay is selected.
            if (viewModel.checkPayPos.value == 1) {
                if (isPaying) {
                    return@setOnClickFastListener
                } else {
                    isPaying = true
                }
            }
            viewModel.courseDataLiveData.value?.let {
                viewModel.createOrder(it.id, it.price)
            }
        }

    }

    override fun initObserve() {
        viewModel.courseDataLiveData.observe(mContext as LifecycleOwner) {
            if (it != null) {
                mBinding.run {
                    tvTitle.text = it.title
                    ivImage.load(it.largePicture)
                    tvPriceNow.text ="¥"+ it.price.toPrice()
                    tvPayPrice.text ="¥"+ it.price.toPrice()
                    // The old price shows only if isShowHalfPrice is not "0" and originPrice is
                    // non-empty and non-zero. For example, an originPrice of "0" hides it.
                    if (it.isShowHalfPrice != "0" && !StringUtils.isEmpty(it.originPrice) && it.originPrice.toDouble() != 0.0) {
                        tvPriceOld.show()
                        tvPriceOld.priceLine()
                        tvPriceOld.text = "¥"+it.originPrice.toPrice()
                    } else {
                        tvPriceOld.hide()
                    }
                }
                // A request is made each time the course value changes, and the coupons arrive
                // through mCouponForOrder.
                viewModel.getCouponForOrder(it.id, it.price)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mCouponForOrder.collect(CourseOrderCouponCollector(viewModel))
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mCreateOrder.collect(CourseOrderCreateOrderCollector(this@CourseOrderActivity, viewModel))
        }

        // With null or any value other than 0 or 1, both channels show the unchecked icon.
        viewModel.checkPayPos.observe(mContext as LifecycleOwner) {
            mBinding.ivCheckVx.load(
                if (it == null) {
                    R.mipmap.ic_coupon_uncheck
                } else {
                    if (it == 0)
                        R.mipmap.ic_coupon_check else R.mipmap.ic_coupon_uncheck
                }
            )
            mBinding.ivCheckZfb.load(
                if (it == null) {
                    R.mipmap.ic_coupon_uncheck
                } else {
                    if (it == 1)
                        R.mipmap.ic_coupon_check else R.mipmap.ic_coupon_uncheck
                }
            )
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mAliPay.collect(CourseOrderAliPayCollector(this@CourseOrderActivity))
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mWxPay.collect(CourseOrderWxPayCollector(viewModel))
        }
        viewModel.choiceCouponBean.observe(mContext as LifecycleOwner) {
            it?.let { itCoupon ->
                mBinding.run {
                    tvNoCoupon.hide()
                    tvCouponPrice.show()
                    // 获取课程价格
                    val coursePrice = this@CourseOrderActivity.viewModel.courseDataLiveData.value?.price?.toPrice()?.toDouble() ?: 0.0

                    // 获取优惠券的 truePrice，为空则使用 0.0
                    val couponBalance = itCoupon.truePrice?.toPrice()?.toDouble() ?: 0.0

                    // 计算抵扣金额 = 课程价格 - truePrice
                    val deductionAmount = DoubleUtils.sub(coursePrice, couponBalance)
                    tvCouponPrice.text = "-${deductionAmount.toString().toPrice()}"

                    // 选中的是否为首张（推荐）优惠券
                    if (itCoupon.id == this@CourseOrderActivity.viewModel.firstCouponBean.value?.id) {
                        ivTjyh.show()
                    } else {
                        ivTjyh.hide()
                    }

                    // 设置支付金额，确保金额不为负数
                    tvPayPrice.text = "¥" + if ((itCoupon.truePrice?.toDouble() ?: 0.0) < 0.0) 0 else itCoupon.truePrice?.toPrice()
                }
            } ?: run {
                // A cleared selection still offers coupons if any exist. The !! relies on the
                // course being set, which holds because coupons are only requested from the course
                // observer.
                if (viewModel.firstCouponBean.value != null) {
                    mBinding.run {
                        tvNoCoupon.hide()
                        tvCouponPrice.show()
                        tvCouponPrice.text = "有可用"
                        tvPayPrice.text = "¥" + this@CourseOrderActivity.viewModel.courseDataLiveData.value!!.price.toPrice()
                    }
                } else {
                    mBinding.run {
                        tvNoCoupon.show()
                        tvCouponPrice.hide()
                    }
                }
                mBinding.ivTjyh.hide()
            }
        }

        // Any value posted under "LE_WE_CHAT_PAY" counts as a WeChat success; the observer is tied
        // to this activity's lifecycle.
        LiveEventBus
            .get("LE_WE_CHAT_PAY", Int::class.java)
            .observe(this) {
                paySuccess()
            }
    }

    private var isPaying = false
    /**
     * This is internal so the Alipay collector can tag its result message with it.
     */
    internal val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Results
     * posted from the Alipay background thread are therefore handled there, where the toasts and
     * finish run.
     */
    @SuppressLint("HandlerLeak")
    internal val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // This is cleared for every message, so a failed payment allows another tap on pay.
            isPaying = false
            when (msg.what) {
                SDK_PAY_FLAG -> {

                    @Suppress("UNCHECKED_CAST")
                    val payResult = AliPayResult(msg.obj as Map<String?, String?>)
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功！")
                        paySuccess()
                    } else {
                        // Any status other than "9000" keeps the activity open so the user can
                        // retry.
                        ToastUtils.showShort("支付失败！")
                    }
                }
                SDK_AUTH_FLAG -> {

                }
                else -> {

                }
            }
        }
    }

    /**
     * This is reached from an already-paid order, an Alipay status of "9000" and the WeChat event.
     * Listeners on "LE_PAY_COURSE_SUCCESS" are told before the screen closes.
     */
    internal fun paySuccess() {
        LiveEventBus.get<Any>("LE_PAY_COURSE_SUCCESS").post("")
        finish()
    }

    override fun initData() {

    }
}
