/*
 * order logs in user 2, opens course 1, presses buy and builds the order screen from the Intent
 * that started, then waits for its best coupon. Tests read the price texts, swap coupons through
 * ChoiceCouponActivity and hand its result back by hand, and pay by Alipay or WeChat against the
 * fake server. weChatAnswers replays WeChat's reply by launching WXPayEntryActivity with a pay
 * response. orders keeps the order POSTs so the created order's form body can be checked.
 */
package com.weldemex.zhishi.ui.course

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import com.weldemex.module_core.bean.CreateOrderDetailsBean
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import com.weldemex.zhishi.ui.course.CourseTesting.open
import com.weldemex.zhishi.ui.course.CourseTesting.passes
import com.weldemex.zhishi.ui.course.CourseTesting.server
import com.weldemex.zhishi.ui.course.CourseTesting.start
import com.weldemex.zhishi.ui.mine.coupon.ChoiceCouponActivity
import com.weldemex.zhishi.wxapi.WXPayEntryActivity
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ordering and paying: the order screen from the course screen's buy button, the order dialog, the pay results. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {

    /** User 2 (one coupon: 30 off from 100) buys course 1 (199) from its course screen. */
    private fun order(): Pair<CourseDetailsActivity, CourseOrderActivity> {
        startApp("13800000002")
        val c = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "1"))
        idleUntil { c.viewModel.courseMemberLiveData.value != null }
        c.mBinding.bottomLayout.tvBuy.performClick()
        val o = start<CourseOrderActivity>(nextStarted())
        // A set firstCouponBean means the coupon list was answered and the best coupon applied to
        // the prices.
        idleUntil { o.viewModel.firstCouponBean.value != null }
        return c to o
    }

    /**
     * Only POSTs count, so single() below checks that exactly one order was created.
     */
    private fun orders() = server.requests("zapi/v1/order").filter { it.method == "POST" }

    /** WeChat's answer to the pay request, as WeChat delivers it to WXPayEntryActivity. */
    private fun weChatAnswers(errCode: Int): WXPayEntryActivity {
        val content = "weixin://sendresp?appid=stub"
        // The tests use errCode 0 for a success and -2 for a cancel. The PayResp is written into
        // the bundle the entry activity reads.
        val bundle = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        // The _mmessage and _wxapi extras carry the content, SDK version, package, checksum and
        // command type an incoming WeChat message has, and the command type marks it as a pay
        // response.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
        // setup runs the entry activity through resume, where it handles the response; callers
        // read isFinishing afterwards.
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsPriceBestCouponAndTotal() {
        val (_, o) = order()
        assertEquals("民法典合同编精讲", o.mBinding.tvTitle.text.toString())
        assertEquals("¥199", o.mBinding.tvPriceNow.text.toString())
        assertEquals("¥299", o.mBinding.tvPriceOld.text.toString())
        assertEquals("-30", o.mBinding.tvCouponPrice.text.toString())
        // The total is the price less the coupon: 199 - 30 = 169. The coupon applies because 199
        // is over its 100 threshold.
        assertEquals("¥169", o.mBinding.tvPayPrice.text.toString())
    }

    @Test
    fun anotherCouponChoiceChangesTheTotal() {
        val (_, o) = order()
        o.mBinding.llChoiceCoupon.performClick()
        // The coupon screen's Intent is kept because receiveResult needs that same Intent to match
        // the result to its request.
        val asked = nextStarted()
        val choice = start<ChoiceCouponActivity>(asked)
        idleUntil { choice.mBinding.recyclerView.adapter!!.itemCount == 1 }
        choice.mBinding.llNoUse.performClick()
        // The chooser's result is handed to the order screen as it would be on return, and
        // passes(1) then lets the prices update.
        shadowOf(o).receiveResult(asked, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        passes(1)
        assertEquals("有可用", o.mBinding.tvCouponPrice.text.toString())
        assertEquals("¥199", o.mBinding.tvPayPrice.text.toString())

        // picking the coupon row brings its discount back
        o.mBinding.llChoiceCoupon.performClick()
        val again = nextStarted()
        val pick = start<ChoiceCouponActivity>(again)
        idleUntil { pick.mBinding.recyclerView.adapter!!.itemCount == 1 }
        pick.mBinding.recyclerView.tap(0)
        shadowOf(o).receiveResult(again, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        passes(1)
        assertEquals("-30", o.mBinding.tvCouponPrice.text.toString())
        assertEquals("¥169", o.mBinding.tvPayPrice.text.toString())
    }

    @Test
    fun alipayWithoutAPaymentLeavesTheOrderUnpaid() {
        val (_, o) = order()
        o.mBinding.llZfb.performClick()
        o.mBinding.ivPay.performClick()
        // No Alipay payment happens here, so the pay call ends in the failure toast. The order and
        // pay requests are still made, with the coupon and the 169 total.
        idleUntil { latestToast() == "支付失败！" }
        assertTrue(orders().single().body.contains("couponCode=CPN-0004"))
        assertTrue(server.requests("payapi/pay").single().body.contains("total_amount=169"))
        assertFalse(o.isFinishing)
    }

    @Test
    fun weChatPayResultReachesTheScreens() {
        val (c, o) = order()
        o.mBinding.ivPay.performClick()
        idleUntil { server.requests("payapi/wxpay").isNotEmpty() }
        // Two seconds pass without payment, and the order screen stays open.
        passes(2)
        assertFalse(o.isFinishing)

        // The trade number is read from the wxpay request's form body and marked paid on the
        // server before WeChat answers success.
        server.paid(Regex("out_trade_no=([^&]+)").find(server.requests("payapi/wxpay")[0].body)!!.groupValues[1], "wxpay")
        // The entry activity finishes at once on the answer; the order screen then closes and the
        // course screen shows the course as bought.
        assertTrue(weChatAnswers(0).isFinishing)
        assertEquals("支付成功！", latestToast())
        idleUntil { o.isFinishing }
        idleUntil { c.mBinding.bottomLayout.tvBuyed.visibility == View.VISIBLE }
    }

    @Test
    fun refusedAndCancelledPayments() {
        // the server refuses an order for a course the user has joined
        startApp("13800000001")
        val c = open<CourseDetailsActivity>("/main/course_detail", mapOf("COURSE_ID" to "1"))
        idleUntil { c.viewModel.courseMemberLiveData.value != null }
        // User 1 has already joined course 1, so the order screen is opened straight by route with
        // the loaded course, without the buy button.
        val o = open<CourseOrderActivity>("/main/course_order", mapOf("COURSE_DATA" to c.viewModel.courseDetailsLiveData.value!!.course!!))
        o.mBinding.ivPay.performClick()
        idleUntil { latestToast() == "您已加入该课程，无需购买" }
        // The refusal comes before any request under payapi/.
        assertTrue(server.requests("payapi/").isEmpty())

        // WeChat's cancel answer leaves the order screen open
        assertTrue(weChatAnswers(-2).isFinishing)
        // The entry activity closed on the cancel too, but the order screen stays open.
        assertEquals("取消支付！", latestToast())
        assertFalse(o.isFinishing)
    }

    @Test
    fun orderDialogForAVipPlan() {
        startApp("13800000002")
        val d = open<CourseOrderDialogActivity>("/main/course_order_dialog",
            mapOf("ORDER_DATA" to CreateOrderDetailsBean("vip", "1", "299.00", "399.00", "VIP会员", "")))
        // Besides the coupon, every child job of the view model's scope must be done, so the VIP
        // answer is in before the total is read.
        idleUntil { d.viewModel.firstCouponBean.value != null && d.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } } // the VIP answer too
        // 299 less the 30 coupon gives 269.
        assertEquals("¥269", d.mBinding.tvPayPrice.text.toString())
        d.mBinding.llZfb.performClick()
        d.mBinding.ivPay.performClick()
        idleUntil { latestToast() == "支付失败！" }
        assertTrue(orders().single().body.contains("targetType=vip"))
        assertTrue(orders().single().body.contains("buyType=new")) // user 2 never had VIP: nothing to renew
    }
}
