/*
 * Hosts a TUIGroupChatFragment in a Robolectric activity and feeds five custom messages to
 * GroupChatPresenter under the fragment's group id. It then lays out the chat list by hand and
 * reads each row's views. The test checks that card, coupon, course and VIP rows show their
 * fields. It checks that a coupon whose id is in `SCouponIds` reads "继续领" with its icon shown,
 * while an untaken one reads "领取" with the icon gone. Clicking a coupon row reaches
 * `OnClickItem.clickItem` with that row's bean.
 */
package com.tencent.qcloud.tuikit.tuichat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CourseMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VipMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.weldemex.testing.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live room's custom messages in the group chat, shown by the project's four holders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class MessageHoldersTest {

    /**
     * The `!!` makes the test fail with a NullPointerException if a row lacks the id.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()
    private fun shown(v: View, id: Int) = v.findViewById<View>(id)!!.visibility

    @Test
    fun customMessagesShowTheirFieldsAndTakenCouponsAreMarked() {
        // The same id goes into the fragment's GroupInfo and into every `receive` call below.
        val group = "zliveroom_id_holders"
        // Collects every bean passed to `clickItem`, so the last assertion can check both which
        // message was clicked and that only one click arrived.
        val clicked = mutableListOf<TUIMessageBean>()
        val fragment = TUIGroupChatFragment().apply {
            arguments = Bundle().apply { putSerializable("chatInfo", GroupInfo().apply { id = group }) }
            // The presenter has its listeners set up before the fragment is attached and messages
            // arrive.
            setPresenter(GroupChatPresenter().apply { initListener() })
            mOnClickItem = object : TUIGroupChatFragment.OnClickItem {
                override fun clickItem(position: Int, messageInfo: TUIMessageBean) { clicked += messageInfo }
                override fun clickShop() {}
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // `SCouponIds` is a static set that outlives a single test, so it is cleared before "b5"
        // is marked as taken.
        MessageContentHolder.SCouponIds.clear()
        MessageContentHolder.SCouponIds.add("b5")
        val card = CardMessageBean().apply { cardMessage.title = "加入学习群"; cardMessage.desc = "扫码加入" }
        // Both coupons differ only in id. The expiry of "7" is expected to read "自领取起7天有效".
        val coupons = listOf("b4", "b5").map { id -> CouponMessageBean().apply { couponMessage.id = id; couponMessage.title = "券$id"; couponMessage.rate = "20"; couponMessage.expireDay = "7" } }
        val course = CourseMessageBean().apply { courseMessage.title = "民法典合同编精讲"; courseMessage.price = "199.00" }
        val vip = VipMessageBean().apply { vipMessage.title = "VIP年卡"; vipMessage.price = "¥365" }
        (listOf(card) + coupons + listOf(course, vip)).forEach { GroupChatPresenter.receive(group, it) }

        val list = fragment.chatView
        // measure then layout to 1080 × 5000 binds all five rows without a real frame pass;
        // `findViewHolderForAdapterPosition` returns null for rows that are not bound.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val rows = (0 until 5).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("加入学习群", "扫码加入"), listOf(text(rows[0], R.id.tv_title), text(rows[0], R.id.tv_desc)))
        assertEquals(listOf("券b4", "自领取起7天有效", "领取", View.GONE), listOf(text(rows[1], R.id.tv_title), text(rows[1], R.id.tv_time), text(rows[1], R.id.tv_get), shown(rows[1], R.id.iv_get)))
        assertEquals(listOf("继续领", View.VISIBLE), listOf(text(rows[2], R.id.tv_get), shown(rows[2], R.id.iv_get)))
        // The course price "199.00" is expected with "¥" added, while the VIP price, which already
        // holds "¥365", is expected unchanged.
        assertEquals(listOf("民法典合同编精讲", "¥199.00"), listOf(text(rows[3], R.id.tv_title), text(rows[3], R.id.tv_price)))
        assertEquals(listOf("VIP年卡", "¥365"), listOf(text(rows[4], R.id.tv_title), text(rows[4], R.id.tv_price)))

        (rows[1] as android.view.ViewGroup).getChildAt(1).performClick()
        // Only the untaken coupon (b4) was clicked, so exactly that bean is recorded.
        assertEquals(listOf<TUIMessageBean>(coupons[0]), clicked)
    }
}
