/*
 * Tests the course catalogue screen opened by route: category chips, the sort popup's free filter,
 * hiding bought courses, paging and the tap into a course. Each step waits on the adapters' data.
 * It then checks the query string of the newest catalogue request the server recorded, to see
 * which filters the screen sent.
 */
package com.weldemex.zhishi.ui.classify

import android.view.View
import com.google.gson.JsonObject
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.CourseData
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.routeTarget
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.tap
import com.weldemex.zhishi.ui.classify.adapter.ClassListAdapter
import com.weldemex.zhishi.ui.classify.adapter.ClassTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassifyTest {
    private val server = TestServer.server

    private fun open(extras: Map<String, Any>): ClassifyActivity {
        // Extras pass through the router into the started intent, from which the activity is
        // built.
        PageJumpUtil.goTo("/main/classify", extras)
        return Robolectric.buildActivity(ClassifyActivity::class.java, nextStarted()).setup().get()
    }

    /**
     * This is the query of the newest catalogue call; filters are checked as substrings of it.
     */
    private fun lastQuery() = server.requests("zapi/v1/courses").last().query

    @Test
    fun categoriesSortPopupBoughtFilterAndCourseTap() {
        startApp("13800000001")
        val act = open(mapOf("CATEGORY_ID" to "1")) // as the home's 民商事 menu opens it
        val types = act.mBinding.rvType.adapter as ClassTypeAdapter
        val list = act.mBinding.rvList.adapter as ClassListAdapter
        // Opening with CATEGORY_ID 1 must select the second chip and load five courses.
        idleUntil { types.data.isNotEmpty() && list.data.size == 5 }
        assertEquals(listOf("全部", "民商事", "刑事", "执业技能"), types.data.map { it.name })
        assertEquals(listOf(false, true, false, false), types.data.map { it.selected })
        assertEquals("共5个内容", act.mBinding.tvTotal.text)
        assertTrue(list.data.single { it.id == "1" }.hasBuy)

        // Tapping the sort icon shows a popup window, which is read back from the shadow
        // application as the latest one.
        act.mBinding.ivType.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.free)!!.performClick()
        // Choosing free must close the popup and reload with isFree=1, which leaves one course.
        assertFalse(popup.isShowing)
        idleUntil { list.data.size == 1 }
        assertEquals("7", list.data[0].id)
        assertTrue(lastQuery().contains("isFree=1"))

        // Tapping chip 0 reloads the list; the expected ids are compared as a set, so their order
        // does not matter.
        act.mBinding.rvType.tap(0)
        idleUntil { list.data.size == 3 }
        assertEquals(setOf("5", "7", "10"), list.data.map { it.id }.toSet())

        act.mBinding.cbOfflineType.performClick()
        // The sent query and the result are checked together, since either one alone could come
        // from an earlier request.
        idleUntil { lastQuery().contains("hideHasBuy=1") && list.data.map { it.id } == listOf("10") } // 7 bought, 5 joined through an organisation

        // This is resolved before the tap, so that if the course screen is not in the build,
        // RouteHost is registered and the navigation still starts an activity.
        val target = routeTarget("/main/course_detail")
        act.mBinding.rvList.tap(0)
        val detail = nextStarted()
        assertEquals(target, detail.component!!.className)
        // The id sent is that of the first row, which is the only course left.
        assertEquals(list.data[0].id, detail.getStringExtra("COURSE_ID"))
    }

    @Test
    fun onlyTheCoursesJoinedAreMarkedBought() {
        startApp("13800000002")
        // A course membership is added to the second entry of the users array directly in server
        // state, before the screen loads.
        server.state().getAsJsonArray("users")[1].asJsonObject.getAsJsonArray("members").add(JsonObject().apply { addProperty("courseId", "12"); addProperty("joinedType", "course") })
        val list = open(mapOf()).mBinding.rvList.adapter as ClassListAdapter
        idleUntil { list.data.isNotEmpty() }
        // Courses 1 and 2 must not be marked bought; course 12 must be marked bought through the
        // membership just added.
        assertEquals(listOf(false, false, true), listOf("1", "2", "12").map { id -> list.data.single { it.id == id }.hasBuy })
    }

    @Test
    fun loadMoreAppendsTheNextPageUntilAShortOne() {
        startApp()
        val courses = server.state().getAsJsonArray("courses")
        val first = courses[0].asJsonObject
        // Ten copies of the first course are appended with ids 91 to 910. With the 12 seeded
        // courses that makes 22, so the first page holds 20 and the second page 2.
        for (i in 1..10) courses.add(first.deepCopy().apply { addProperty("id", "9$i"); addProperty("title", "合同实务 $i") })
        val act = open(mapOf())
        val list = act.mBinding.rvList.adapter as ClassListAdapter
        idleUntil { list.data.size == 20 }
        // A full first page of 20 leaves load-more enabled.
        assertTrue(list.loadMoreModule.isEnableLoadMore)
        // Scrolling to the end triggers the next page's request, which must carry offset=1.
        act.mBinding.rvList.scrollToPosition(20)
        idleUntil { list.data.size == 22 }
        assertTrue(lastQuery().contains("offset=1"))
        // The second page brings only 2 courses, fewer than a page, so load-more must turn off.
        assertFalse(list.loadMoreModule.isEnableLoadMore)
    }
}
