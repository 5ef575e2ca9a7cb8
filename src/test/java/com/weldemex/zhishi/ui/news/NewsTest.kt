package com.weldemex.zhishi.ui.news

import android.view.View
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
    private val server = TestServer.server

    @Before
    fun setUp() = startApp()

    @Test
    fun newsTabsListTheirCategoryAndATapRecordsARead() {
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        val news = MainNewsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        assertEquals(6, news.mBinding.tabLayout.tabCount)
        assertEquals("  新规速递  ", news.mBinding.tabLayout.getTitleView(0).text)
        val first = host.supportFragmentManager.fragments.filterIsInstance<MainNewsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MainNewsChildFragment>().first()
        idleUntil { first.adapter.data.size == 2 }
        assertEquals(listOf("n7", "n1"), first.adapter.data.map { it._id })
        assertEquals(View.GONE, first.mBinding.layoutEmpty.clEmptyView.visibility)
        first.mBinding.smartRecycler.recyclerView.tap(1)
        idleUntil { server.requests("mapi/article/n1/update").size == 1 }
        assertTrue(nextStarted().getStringExtra("url")!!.endsWith("/files/article/n1.html"))
    }
}
