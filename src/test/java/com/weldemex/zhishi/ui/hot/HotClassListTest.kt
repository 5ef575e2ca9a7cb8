/*
 * Loads the home data through the repository, takes its second board and opens the hot list screen
 * by route with it. It then checks the header, the ranked rows and the course screen a row tap
 * starts.
 */
package com.weldemex.zhishi.ui.hot

import android.view.View
import android.widget.TextView
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import com.weldemex.zhishi.ui.hot.adapter.HotClassAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotClassListTest {

    @Test
    fun theBoardsCoursesRankedAndATapOpensTheCourse() {
        startApp()
        // first() takes the first value the flow emits, and runBlocking waits for it.
        val board = runBlocking { InjectorUtil.getHomeRepository().getHomeData().asSuccess().first() }.boardCourses!![1]
        PageJumpUtil.goTo("/main/hot_class", mapOf("BOARD_COURSE" to board))
        val act = Robolectric.buildActivity(HotClassListActivity::class.java, nextStarted()).setup().get()
        assertEquals("新课速递", act.mBinding.tvTitleBig.text)
        assertEquals("NEW", act.mBinding.tvTop.text)
        val rv = act.mBinding.rvHot
        assertEquals(4, rv.adapter!!.itemCount)
        // Resolved before the tap so it can be compared with the Intent the tap starts.
        val target = routeTarget("/main/course_detail")
        rv.tap(3)
        // Ranks are 1-based: the row at position 3 reads 第4名.
        assertEquals("第4名", rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.tv_rank)!!.text)
        assertEquals("裁判文书检索与引用", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title)!!.text)
        // a priced course, not VIP-only: its price shows, not "会员免费"; its category when it has one
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 shows its price and no VIP tag; its description shows only when the row's category
        // is non-null.
        assertEquals(listOf(true, false, (rv.adapter as HotClassAdapter).data[0].category != null),
            listOf(R.id.price_root, R.id.vip_tag, R.id.tv_vip_des).map { row.findViewById<View>(it)!!.visibility == View.VISIBLE })

        val open = nextStarted()
        assertEquals(target, open.component!!.className)
        // The fourth row's course is 9.
        assertEquals("9", open.getStringExtra("COURSE_ID"))
    }
}
