/*
 * Robolectric tests for the search screen and the search result screen as a guest, with setUp
 * calling startApp() before each test. history() reads the stored word list from the
 * AS_SEARCH_LIST preference, kept in oldest-first order. The search screen shows hot tags and
 * history, starts the result screen with searchStr, and finishes itself. The result screen queries
 * courses and lives, and shows an empty view when nothing matches.
 */
package com.weldemex.zhishi.ui.search

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.weldemex.module_core.bean.MainHomeAdLive
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.row
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val server = TestServer.server

    @Before
    fun setUp() = startApp()

    private fun history() = AsShardPreUtils.getInstant().getListPreference("AS_SEARCH_LIST", String::class.java)

    private fun openSearch() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    private fun results(words: String) = Robolectric.buildActivity(SearchListActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchListActivity::class.java).putExtra("searchStr", words)).setup().get()

    @Test
    fun hotTagsAndHistorySearchAgainAndClear() {
        var act = openSearch()
        // Six hot tags load, the first being 合同. History is hidden while it is empty.
        idleUntil { act.mBinding.searchHot.adapter!!.itemCount == 6 }
        assertEquals("合同", act.hotWordAdapter.data[0].keyword)
        assertEquals(View.GONE, act.mBinding.searchHis.visibility)

        // Tapping a hot tag also records the word in history, which is why history later starts
        // with 合同.
        act.mBinding.searchHot.tap(0)
        assertEquals("合同", nextStarted().getStringExtra("searchStr"))
        assertTrue(act.isFinishing)

        act = openSearch()
        // An empty query only shows a toast and starts nothing.
        act.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("内容不能为空", latestToast())
        act.mBinding.etSearch.setText("刑事")
        act.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("刑事", nextStarted().getStringExtra("searchStr"))
        assertEquals(listOf("合同", "刑事"), history())

        act = openSearch()
        val his = act.mBinding.searchHis
        assertEquals(View.VISIBLE, his.visibility)
        // Rows are displayed newest first. With stored [合同, 刑事], row 1 is 合同, and tapping it moves
        // 合同 to the end of the list.
        his.tap(1)
        assertEquals("合同", nextStarted().getStringExtra("searchStr"))
        assertEquals(listOf("刑事", "合同"), history())

        act = openSearch()
        // With stored [刑事, 合同], displayed row 1 is 刑事, so deleting it leaves [合同].
        act.mBinding.searchHis.row(1).findViewById<View>(R.id.iv_close)!!.performClick()
        assertEquals("删除成功", latestToast())
        assertEquals(listOf("合同"), history())
        act = openSearch()
        act.mBinding.tvClear.performClick()
        assertEquals("清除搜索记录成功", latestToast())
        assertEquals(emptyList<String>(), history())
        // The history section hides only after the looper runs.
        idleUntil { act.mBinding.searchHis.visibility == View.GONE }
    }

    @Test
    fun resultsListMatchingCoursesAndLivesOrNothing() {
        val act = results("合同")
        idleUntil { act.mBinding.tvCourseNum.text == "3" && act.mBinding.tvLiveNum.text == "2" }
        val courses = act.mBinding.smartRecycler.recyclerView.adapter as BaseQuickAdapter<*, *>
        assertEquals(3, courses.data.size)
        assertTrue(server.requests("zapi/v1/courses").single().query.contains("offset=0"))
        assertEquals(View.GONE, act.mBinding.emptyView.clEmptyView.visibility)

        val target = routeTarget("/main/course_detail")
        // Row 1 opens data[0], so the course list has a header at position 0.
        act.mBinding.smartRecycler.recyclerView.tap(1)
        val open = nextStarted()
        assertEquals(target, open.component!!.className)
        assertEquals((courses.data[0] as com.weldemex.module_core.bean.CourseData).id, open.getStringExtra("COURSE_ID"))

        val lives = courses.footerLayout!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        val live = routeTarget("/main/live_detail")
        // The lives list has no header offset, so row 1 maps to data[1].
        lives.tap(1)
        nextStarted().let {
            assertEquals(live, it.component!!.className)
            assertEquals((lives.adapter as BaseQuickAdapter<*, *>).data.map { (it as MainHomeAdLive).id }[1], it.getStringExtra("COURSE_ID"))
        }

        // Closing the result screen finishes it and reopens the search screen.
        act.mBinding.ivClose.performClick()
        assertTrue(act.isFinishing)
        assertEquals(SearchActivity::class.java.name, nextStarted().component!!.className)

        val none = results("没有这个词")
        // The second zlives/search request comes from this no-match screen; the first came from
        // the 合同 screen.
        idleUntil { server.requests("zlives/search").size == 2 && none.mBinding.emptyView.clEmptyView.visibility == View.VISIBLE }
        assertEquals("抱歉，没有找到相关内容", none.mBinding.emptyView.tvTitle.text)
    }
}
