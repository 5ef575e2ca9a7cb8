/*
 * Robolectric tests for the news search screen and the news tabs, both run against the shared
 * TestServer. Each test builds its activity or fragment and waits with idleUntil for the list to
 * load. It then checks the item order, the request the screen sent, and that tapping a row opens
 * the article page and sends an update request for that article. startApp runs before every test.
 */
package com.weldemex.zhishi.ui.news

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.FragmentHost
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import com.weldemex.zhishi.ui.main.MainNewsChildFragment
import com.weldemex.zhishi.ui.main.MainNewsFragment
import com.weldemex.zhishi.ui.main.adapter.NewsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    /**
     * The server's requests(path) list records each call a screen made, with its body, for the
     * assertions to read.
     */
    private val server = TestServer.server

    @Before
    fun setUp() = startApp()

    @Test
    fun searchMatchesTitlesWithReadCountsAndATapRecordsARead() {
        val act = Robolectric.buildActivity(SearchNewsActivity::class.java).setup().get()
        // The spaces around the word are deliberate: the filter request body below must carry the
        // value without them, so the search trims its input before sending.
        act.mBinding.etSearch.setText(" 合同 ")
        act.mBinding.llFind.performClick()
        idleUntil { act.adapter.data.size == 3 }
        assertEquals(listOf("n11", "n8", "n1"), act.adapter.data.map { it._id })
        assertTrue(server.requests("worksheet/getFilterRows").single().body.contains("\"value\":\"合同\""))
        val rv = act.mBinding.smartRecycler.recyclerView
        // Tapping row 0 opens the article by the id of that row, n11. The read count text is
        // checked only after the tap.
        rv.tap(0)
        assertEquals("69次阅读", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvNum)!!.text)
        assertTrue(nextStarted().getStringExtra("url")!!.endsWith("/files/article/n11.html"))
        idleUntil { server.requests("mapi/article/n11/update").size == 1 }

        // A second search with no match goes through the keyboard search action instead of the
        // find button. It must still send a filter request, making two in all, and leave the list
        // empty under its empty layout.
        act.mBinding.etSearch.setText("没有这个词")
        act.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { server.requests("worksheet/getFilterRows").size == 2 && act.adapter.data.isEmpty() }
        assertEquals("暂无数据", act.adapter.emptyLayout!!.findViewById<TextView>(R.id.tv_title)!!.text)
    }

    @Test
    fun newsTabsListTheirCategoryAndATapRecordsARead() {
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        val news = MainNewsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        assertEquals(6, news.mBinding.tabLayout.tabCount)
        // The tab title is compared with its padding spaces, exactly as the tab layout shows it.
        assertEquals("  新规速递  ", news.mBinding.tabLayout.getTitleView(0).text)
        // The tab lists are reached through the host's fragment manager and then the news
        // fragment's child manager. The first MainNewsChildFragment found there is taken as the
        // first tab's list.
        val first = host.supportFragmentManager.fragments.filterIsInstance<MainNewsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MainNewsChildFragment>().first()
        idleUntil { first.adapter.data.size == 2 }
        assertEquals(listOf("n7", "n1"), first.adapter.data.map { it._id })
        assertEquals(View.GONE, first.mBinding.layoutEmpty.clEmptyView.visibility)
        // Position 1 is the second article, n1, so both the update request and the opened url must
        // name n1.
        first.mBinding.smartRecycler.recyclerView.tap(1)
        idleUntil { server.requests("mapi/article/n1/update").size == 1 }
        assertTrue(nextStarted().getStringExtra("url")!!.endsWith("/files/article/n1.html"))
    }
}
