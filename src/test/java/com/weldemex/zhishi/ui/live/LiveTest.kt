/*
 * Robolectric tests drive the live-course screens against the shared TestServer: the live list
 * with its current-lives header and paged history, the details screen's join button for each watch
 * type and account, the live room's player, chat, goods and coupon dialogs, the replay cut-off for
 * non-VIP users, and the report screen. Each test calls startApp, sometimes logged in, and may
 * edit server.state() before a screen loads. It then opens the screen either by routing, with
 * nextStarted() collecting the intent, or by building the activity directly. wait polls until the
 * asynchronous loads land. The assertions read views, started intents and the requests the server
 * logged.
 */
package com.weldemex.zhishi.ui.live

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.IPlayer
import com.tencent.qcloud.tuikit.tuichat.bean.message.CardMessageBean
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.view.dialog.OpenVipDialog
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import com.weldemex.testing.settle
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.row
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import com.weldemex.zhishi.ui.live.adapter.LiveListAdapter
import com.weldemex.zhishi.ui.web.WebViewActivity
import com.weldemex.zhishi.view.dialog.CardDialog
import com.weldemex.zhishi.view.dialog.LiveGoodsListDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.weldemex.zhishi.ui.live.LiveRoomActivity"]) // instrumented, its System.loadLibrary("RtsSDK") is a no-op
class LiveTest {
    /**
     * A shared server whose state and request log stay in place for the whole test, so helpers can
     * edit the state before a screen asks for it.
     */
    private val server = TestServer.server
    /** [idleUntil] with the clock running (frames, delayed posts). */
    private fun wait(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Navigates by route so the router builds the intent, then builds the activity from that
     * intent. It returns only once the title text is filled, which shows the details answer has
     * been painted.
     */
    private fun details(id: String): LiveDetailsActivity {
        ARouter.getInstance().build("/main/live_detail").withString("COURSE_ID", id).navigation()
        val act = Robolectric.buildActivity(LiveDetailsActivity::class.java, nextStarted()).setup().get()
        wait { act.mBinding.tvTitle.text.isNotEmpty() }
        return act
    }

    /**
     * Skips the details screen: the LiveBean is fetched synchronously as the repository's first
     * success emission and passed as LIVE_DATA. The method returns once the pager has an adapter
     * and the video view reports playing.
     */
    private fun room(id: String): LiveRoomActivity {
        val bean: LiveBean = runBlocking { InjectorUtil.getHomeRepository().getLiveDetail(id).asSuccess().first() }
        val act = Robolectric.buildActivity(LiveRoomActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java).putExtra("LIVE_DATA", bean)).setup().get()
        wait { act.mBinding.viewPager.adapter != null && act.mBinding.videoView.isPlaying }
        return act
    }

    /** Opens the live list by its route, with [copies] more ended lives than the stored three in its history. */
    private fun liveList(copies: Int): LiveListActivity {
        startApp()
        val lives = server.state().getAsJsonArray("lives")
        // The fifth stored live serves as the template for the extra history entries. Copy i gets
        // id 300 + i, so with copies = 20 the ids run from 300 to 319.
        val old = lives[4].asJsonObject
        repeat(copies) { i -> lives.add(old.deepCopy().apply { addProperty("id", "${300 + i}") }) }
        // Checks that the route resolves to the list activity before navigating, so a wrong
        // mapping fails here and not later as a missing started intent.
        assertEquals(LiveListActivity::class.java.name, routeTarget("/main/live_list"))
        ARouter.getInstance().build("/main/live_list").navigation()
        return Robolectric.buildActivity(LiveListActivity::class.java, nextStarted()).setup().get()
    }

    @Test
    fun liveListShowsCurrentLivesAndPagesHistory() {
        // 20 copies plus the three stored lives give 23 history rows: a first page of 20, then 3
        // more after load-more.
        val act = liveList(20)
        val rows = act.mBinding.smartRecycler.recyclerView
        val history = rows.adapter as LiveListAdapter
        wait { history.data.size == 20 }
        // The current lives sit in a second adapter inside the history adapter's header layout,
        // not in the main list's rows.
        val currentRows = history.headerLayout!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        val current = currentRows.adapter as LiveListAdapter
        assertEquals(listOf("201", "202", "203"), current.data.map { it.zLiveProfile!!.courseId })
        act.mBinding.smartRecycler.refreshLayout.autoLoadMore()
        wait { history.data.size == 23 }
        // The second page is requested with offset=1 after a first page of 20 rows, so offset
        // counts pages here, not rows.
        assertTrue(server.requests("zlive/backlist").last().query.contains("offset=1"))
        // A tap needs a laid-out view holder at position 0, so the test waits for one first.
        wait { currentRows.findViewHolderForAdapterPosition(0) != null }
        currentRows.tap(0)
        // Tapping a current live opens the details screen with that live's course id as COURSE_ID.
        val open = nextStarted()
        assertEquals(LiveDetailsActivity::class.java.name, open.component!!.className)
        assertEquals("201", open.getStringExtra("COURSE_ID"))
    }

    @Test
    fun anEmptyLaterHistoryPageKeepsTheList() {
        // 17 copies plus the three stored lives fill exactly one page of 20, so the load-more
        // request for offset=1 gets nothing back.
        val act = liveList(17)
        val history = act.mBinding.smartRecycler.recyclerView.adapter as LiveListAdapter
        wait { history.data.size == 20 }
        act.mBinding.smartRecycler.refreshLayout.autoLoadMore()
        wait { server.requests("zlive/backlist").last().query.contains("offset=1") }
        // settle lets the empty answer be handled before the check that the 20 rows were kept and
        // not cleared.
        settle()
        assertEquals(20, history.data.size)
    }

    @Test
    fun detailsJoinFollowsWatchType() {
        // The user is logged out here, so the login route's target is captured for the check on
        // live 202's join.
        startApp()
        val login = routeTarget("/module_login/login")
        var act = details("201")
        assertEquals(listOf("直播中", "进入直播间"), listOf(act.mBinding.tvStatus.text, act.mBinding.tvJoin.text))
        // For live 201, which is on air, join opens a web page whose url contains goto=/zlive/201.
        act.mBinding.tvJoin.performClick()
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.contains("goto=/zlive/201"))

        // For live 202, a logged-out user's join leads to the login screen.
        act = details("202")
        act.mBinding.tvJoin.performClick()
        assertEquals(login, nextStarted().component!!.className)

        // Logged in as the non-VIP account, live 203 shows its tvVip badge, and join opens
        // OpenVipDialog instead of the page.
        startApp("13800000002")
        act = details("203")
        assertEquals(View.VISIBLE, act.mBinding.tvVip.visibility)
        act.mBinding.tvJoin.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is OpenVipDialog)

        // The other account is treated as VIP only after setVip, and then the same join on 203
        // opens the web page.
        startApp("13800000001")
        UserUtils.instance.setVip() // as the home tab does from the server's VIP answer
        details("203").mBinding.tvJoin.performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted().component!!.className)
        // Live 205 is the ended live, so its join button carries the replay label.
        assertEquals("直播回看", details("205").mBinding.tvJoin.text)
    }

    @Test
    fun roomPlaysChatsSellsCouponsAndReports() {
        startApp("13800000001")
        val act = room("201")
        // Entering the room reports learning exactly once, with status=start in the query.
        wait { server.requests("zlive/201/learn").isNotEmpty() }
        assertTrue(server.requests("zlive/201/learn").single().query.contains("status=start"))
        val chat = act.viewModel.chatFragment
        wait { chat.view != null }
        // The shop button is found by position: the third child of the chat view's second child.
        // Reordering that layout breaks this lookup.
        val shop = (chat.requireView() as ViewGroup).let { (it.getChildAt(1) as ViewGroup).getChildAt(2) as Button }
        shop.performClick()
        wait { ShadowDialog.getLatestDialog() is LiveGoodsListDialog }
        val goods = ShadowDialog.getLatestDialog() as LiveGoodsListDialog
        assertEquals("自领取起7天内有效", goods.findViewById<RecyclerView>(R.id.recyclerView_coupon)!!.row(0).findViewById<TextView>(R.id.tv_time_out)!!.text.toString())
        // Tapping the first coupon claims it. The server logs a receive request naming template
        // b4, a toast confirms it, and the row's label changes inside the dialog that is still
        // open.
        goods.findViewById<RecyclerView>(R.id.recyclerView_coupon)!!.tap(0)
        wait { latestToast() == "领取成功" }
        wait { goods.findViewById<RecyclerView>(R.id.recyclerView_coupon)!!.row(0).findViewById<TextView>(R.id.tv_got)!!.text == "再次领取" } // in the open dialog
        assertTrue(server.requests("live/coupon/receive").single().body.contains("templateid=b4"))
        // The current products value is kept so the reload can be told apart by identity (!==).
        // The reloaded value must then mark template b4 as got.
        val cached = act.viewModel.getProductsResult().value
        act.viewModel.getLiveProducts()
        wait { act.viewModel.getProductsResult().value.let { it !== cached && it!!.couponTemplates.first { c -> c.id == "b4" }.isGot } }

        // A card message is pushed through the group presenter as if the group had sent it.
        GroupChatPresenter.receive(act.viewModel.groupId, CardMessageBean().apply { cardMessage.title = "加入学习群"; cardMessage.desc = "扫码加入" })
        val list = chat.chatView
        // The chat list is measured and laid out by hand at 1080 by 3000 so the last message gets
        // a view holder. That item's second child is the card, and clicking it opens CardDialog.
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        (list.findViewHolderForAdapterPosition(list.mAdapter.itemCount - 1)!!.itemView as ViewGroup).getChildAt(1).performClick()
        wait { ShadowDialog.getLatestDialog() is CardDialog }

        // The title bar's right button opens the report screen.
        act.mBinding.layoutTitle.tvRight.performClick()
        assertEquals(ReportActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun replayStopsAtFiveMinutesForNonVipOnly() {
        // Each pair is an account and whether its replay must stop. The VIP account is marked VIP
        // before it enters the room.
        for ((mobile, stops) in listOf("13800000002" to true, "13800000001" to false)) {
            startApp(mobile)
            if (!stops) UserUtils.instance.setVip()
            // playbackViewState is set to 1 on stored live 205 before the room loads it.
            server.state().getAsJsonArray("lives")[4].asJsonObject.addProperty("playbackViewState", "1")
            val player = room("205").mBinding.videoView
            // 5 * 60 * 1000 = 300000 ms, the five-minute mark. After idling, only the non-VIP
            // player should be in IPlayer.error.
            player.seekTo(5 * 60 * 1000)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(stops, player.playerState == IPlayer.error)
        }
    }

    @Test
    fun reportConfirmsAndCloses() {
        startApp()
        // Built directly with no intent extras, because the report screen needs none here.
        val activity = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        assertEquals("举报", activity.mBinding.layoutTitle.tvTitle.text.toString())
        // tvInput is the submit control: a single click shows the thank-you toast and finishes the
        // activity.
        activity.mBinding.tvInput.performClick()
        assertEquals("提交成功，我们会对直播内容进行审核，感谢您的提交。", latestToast())
        assertTrue(activity.isFinishing)
    }
}
