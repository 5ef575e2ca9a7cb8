/*
 * Shows a course or membership order as a bottom-anchored dialog, lets the user pick a coupon and
 * a payment channel, and starts payment. The order bean comes from the launching intent. Setting
 * it on the view model triggers the observer that fills the price views and requests coupons, plus
 * the user's membership for "vip" orders. Tapping pay creates an order. The result either counts
 * as already paid or hands the order number and amount to WeChat or Alipay. Alipay reports back
 * through a main-thread Handler and WeChat through a LiveEventBus event, and both paths end in
 * paySuccess.
 */
package com.weldemex.zhishi.ui.course

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.priceLine
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.extend.toPrice
import com.weldemex.module_common.utils.DoubleUtils
import com.weldemex.module_common.utils.TaskUtil
import com.weldemex.module_core.bean.AliPayResult
import com.weldemex.module_core.bean.Coupon
import com.weldemex.module_core.bean.CreateOrderDetailsBean
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.DialogCourseOrderBinding
import com.weldemex.zhishi.ui.course.viewmodel.CourseOrderDialogViewModel
import com.weldemex.zhishi.ui.mine.coupon.ChoiceCouponActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

@Route(path = "/main/course_order_dialog")
class CourseOrderDialogActivity : BaseVMActivity<CourseOrderDialogViewModel, DialogCourseOrderBinding>() {

    /**
     * Registered in initView and launched from the coupon row, so initView has to run before that
     * click can fire.
     */
    private lateinit var startActivitylaunch: ActivityResultLauncher<Intent>
    /**
     * Message code the background Alipay task sets so the handler can tell the payment result
     * apart.
     */
    val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2

    /**
     * Built with the no-argument constructor while the activity is created, so it uses the main
     * looper. handleMessage therefore runs on the UI thread, where the toast and the finish in
     * paySuccess are allowed.
     */
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            msg.let {
                when (it.what) {
                    SDK_PAY_FLAG -> {
                        // obj holds the map that PayTask.payV2 returned in the background task
                        // below.
                        val payResult = AliPayResult(it.obj as Map<String?, String?>)
                        val resultStatus = payResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.showShort("支付成功！")
                            paySuccess()
                        } else {
                            ToastUtils.showShort("支付失败！")
                        }
                    }
                    SDK_AUTH_FLAG -> {
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_course_order
    }

    /**
     * Full width, bottom gravity and a 0.2 dim make this activity look like a sheet over the
     * previous screen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.dimAmount = 0.2f
        window?.setGravity(Gravity.BOTTOM)
        window.attributes = layoutParams
        // An active observer gets the current LiveData value, so the course observer in
        // initObserve still sees this bean even though it is registered later.
        viewModel.courseDataLiveData.value =
            intent.getSerializableExtra("ORDER_DATA") as CreateOrderDetailsBean?
        LogUtils.i("hththt", "viewModel.courseDataLiveData.value->" + viewModel.courseDataLiveData.value)
        // Only RESULT_OK replaces the chosen coupon. A missing extra sets it to null, which sends
        // the coupon observer into its no-coupon branch.
        startActivitylaunch =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result ->
                    //处理返回结果
                    if (result.resultCode == RESULT_OK) {
                        viewModel.choiceCouponBean.value =
                            result.data?.getSerializableExtra("CHOICE_COUPON") as Coupon?
                    }
                }
            );
    }

    override fun initListener() {
        mBinding.ivClose.setOnClickFastListener {
            finish()
        }
        // The picker opens only after at least one coupon has arrived. It receives the order's
        // type, id and price, plus the current coupon id or "" when none is chosen.
        mBinding.llChoiceCoupon.setOnClickFastListener {
            if (viewModel.firstCouponBean.value == null) {
                return@setOnClickFastListener
            }
            viewModel.courseDataLiveData.value?.let {
                //代表优惠券选择弹窗
                startActivitylaunch.launch(
                    ChoiceCouponActivity.getIntent(
                        mContext, it.type, it.id, it.price, viewModel.choiceCouponBean.value?.id ?: ""
                    )
                )
            } ?: run {
                ToastUtils.showShort("会员信息数据获取失败")
            }

        }
        mBinding.llZfb.setOnClickFastListener {
            viewModel.checkPayPos.value = 1
        }
        mBinding.llWx.setOnClickFastListener {
            viewModel.checkPayPos.value = 0
        }
        //立即支付
        mBinding.ivPay.setOnClickFastListener {
            viewModel.courseDataLiveData.value?.let {
                // For "vip" orders, the third argument says whether a membership was found.
                // myVipLiveData is only set when the membership flow yields a non-null vip.
                if (it.type == "vip") {
                    //会员加入
                    viewModel.createOrder(it.id, it.price, viewModel.myVipLiveData.value != null)
                } else {
                    viewModel.createOrder(it.id, it.price)
                }

            }

        }
    }

    override fun initObserve() {
        //课程数据到账
        viewModel.courseDataLiveData.observe(mContext) {
            it?.let {
                mBinding.tvTitle.text = it.title
                mBinding.ivImage.load(it.largePicture)
                mBinding.tvPriceNow.text = "¥" + it.price.toPrice()
                mBinding.tvPayPrice.text = "¥" + it.price.toPrice()
                // The struck-through old price appears only when originPrice is non-empty and not
                // zero. Otherwise the view is hidden.
                if (!StringUtils.isEmpty(it.originPrice) && it.originPrice.toDouble() != 0.0) {
                    mBinding.tvPriceOld.show()
                    mBinding.tvPriceOld.priceLine()
                    mBinding.tvPriceOld.text = "¥" + it.originPrice.toPrice()
                } else {
                    mBinding.tvPriceOld.hide()
                }
                //获取优惠券
                viewModel.getCouponForOrder(it.id, it.price, it.type)
                if (it.type == "vip") {
                    //查询我的会员
                    viewModel.getUserVip()
                }
            }
        }
        // Each collector runs in its own lifecycle-bound coroutine, which is suspended while the
        // activity is below CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.mUserVip.map {
                it.vip
            }.collect {
                it?.let {
                    viewModel.myVipLiveData.value = it
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mCouponForOrder.collect {
                // The first coupon in the list becomes both the recommended one and the
                // preselected one. A null or empty list leaves both untouched.
                it.coupons?.let {
                    if (it.size > 0) {
                        viewModel.firstCouponBean.value = it.get(0)
                        viewModel.choiceCouponBean.value = it.get(0)
                    }
                }
            }
        }
        //下单结果
        lifecycleScope.launchWhenCreated {
            // "paid" means no external payment step is needed. Otherwise checkPayPos picks the
            // channel: 0 goes to WeChat, and any other value, including null before either row is
            // tapped, goes to Alipay.
            viewModel.mCreateOrder.collect {
                if (it.status == "paid") {
                    ToastUtils.showShort("成功加入课程")
                    paySuccess()
                } else {
                    when (viewModel.checkPayPos.value) {
                        0 -> {
                            viewModel.wxPay(it.order.sn, it.order.amount)
                        }
                        else -> {
                            viewModel.aliPay(it.order.sn, it.order.amount)
                        }
                    }
                }
            }
        }
        //checkpos
        viewModel.checkPayPos.observe(mContext) {
            // The two check icons mirror checkPayPos. 0 checks WeChat, 1 checks Alipay, and any
            // other value leaves both unchecked.
            mBinding.ivCheckVx.load(
                when (it) {
                    0 -> {
                        R.mipmap.ic_coupon_check
                    }
                    else -> {
                        R.mipmap.ic_coupon_uncheck
                    }
                }
            )
            mBinding.ivCheckZfb.load(
                when (it) {
                    1 -> {
                        R.mipmap.ic_coupon_check
                    }
                    else -> {
                        R.mipmap.ic_coupon_uncheck
                    }
                }
            )
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mAliPay.collect {
                // payV2 runs on a background thread. Its result travels back to the main thread as
                // a message to mHandler.
                TaskUtil.postOnBackgroundThread {
                    val payTask = PayTask(mContext)
                    val result = payTask.payV2(it.url, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.mWxPay.collect {
                viewModel.toWxPay(it)
            }
        }
        viewModel.choiceCouponBean.observe(mContext) {
            it?.let {
                mBinding.tvNoCoupon.hide()
                mBinding.tvCouponPrice.show()
                // The shown discount is the course price minus the coupon's truePrice, both passed
                // through toPrice first. For example, a price of 99 and a truePrice of 79 give
                // DoubleUtils.sub(99.0, 79.0), which is shown after a minus sign.
                var number = viewModel.courseDataLiveData.value?.price?.toPrice()?.toDouble() ?: 0.0
                val sub = DoubleUtils.sub(number, it.truePrice?.toPrice()?.toDouble() ?: 0.0)
                mBinding.tvCouponPrice.text = "-" + sub.toString().toPrice()
                // The recommended badge shows only while the chosen coupon has the same id as the
                // first coupon returned.
                if (it.id == viewModel.firstCouponBean.value?.id) {
                    mBinding.ivTjyh.show()
                } else {
                    mBinding.ivTjyh.hide()
                }
                // A negative truePrice shows 0 as the amount to pay, so -5 displays as "¥0".
                // Otherwise the formatted truePrice is shown.
                val finalAmount: Any? =
                    if ((it.truePrice?.toDouble() ?: 0.0) < 0.0) 0 else it.truePrice?.toPrice()
                mBinding.tvPayPrice.text = "¥" + finalAmount
            } ?: run {
                // With no coupon chosen, the row reads "有可用" if coupons exist and the full course
                // price is shown. With no coupons at all, the no-coupon text appears instead.
                if (viewModel.firstCouponBean.value != null) {
                    mBinding.tvNoCoupon.hide()
                    mBinding.tvCouponPrice.show()
                    mBinding.tvCouponPrice.text = "有可用"
                    // Coupons are only requested from the course observer, so course data is
                    // already set whenever firstCouponBean is non-null.
                    mBinding.tvPayPrice.text = "¥" + viewModel.courseDataLiveData.value!!.price.toPrice()

                } else {
                    mBinding.tvNoCoupon.show()
                    mBinding.tvCouponPrice.hide()
                }
                mBinding.ivTjyh.hide()
            }
        }
        // The WeChat payment result arrives as this event. Any posted value counts as success, and
        // observing with this ties the subscription to the activity's lifecycle.
        LiveEventBus
            .get("LE_WE_CHAT_PAY", Int::class.java).
        observe(this) {
            paySuccess()
        }
    }

    /**
     * Reached from the Alipay handler, from a "paid" order result and from the WeChat event. A
     * "vip" order marks the user as vip locally. Any other order posts LE_PAY_COURSE_SUCCESS with
     * an empty payload. The dialog then closes.
     */
    fun paySuccess() {
        if (viewModel.courseDataLiveData.value?.type == "vip") {
            UserUtils.getInstance().setVip()
        } else {
            LiveEventBus.get<Any>("LE_PAY_COURSE_SUCCESS").post("")
        }
        finish()
    }

    /**
     * Empty override, so this activity does no status bar setup of its own.
     */
    override fun setStatusBar() {

    }

}
