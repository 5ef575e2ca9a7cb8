package com.weldemex.zhishi.ui.cache

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.database.entity.LessonEntity
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.service.DownLoadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Caching lessons: choosing them, the download service, the cached-course list and the per-course tabs. */
@RunWith(RobolectricTestRunner::class)
class CacheTest {
    private val server = TestServer.server
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = DataBaseUtil.getLessonEntityDao()

    @Before
    fun logIn() {
        (app as MyApp).initThird()
        server.reset()
        val token = server.tokenFor("13800000001")
        UserUtils.instance.user = LoginBean(token, server.satokenFor(token), false, null, null)
        dao.deleteAll()
        AsShardPreUtils.getInstant().setBoolPreference("AS_DOWNLOAD_VIDEO_IN_4G", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun <A : Activity> open(cls: Class<A>, route: String, extras: Map<String, Any> = emptyMap()): A {
        PageJumpUtil.goTo(route, extras)
        val intent = nextStarted()
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun RecyclerView.rows(): List<View> {
        measure(0, 0); layout(0, 0, 1080, 10000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun lesson(id: Int, status: Int, name: String) = LessonEntity(0, id, UserUtils.instance.userId, id.toLong(), "", "self", "", "", "",
        status, 0, 0, name, "1", "1", "民法典合同编精讲", "", "").also { dao.insert(it) }

    private fun cacheFile(id: Int) = File(MyFileUtils.getDownloadLessonIdDirectory(id), DownLoadService.DOWN_LOAD_FILE_NAME)

    @Test
    fun refusedStoragePermissionStoresAndStartsNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open(CourseCacheActivity::class.java, "/main/course_cache", mapOf("COURSE_ID" to "1"))
        idleUntil { (activity.mBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        activity.mBinding.tvCheckAll.performClick()
        activity.mBinding.tvCache.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dao.getAll(UserUtils.instance.userId).isEmpty())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun cachedCoursesListTheirFinishedLessonsAndOpenTheCourse() {
        lesson(102, 1, "要约与承诺")
        lesson(103, 2, "合同成立的时间与地点")
        cacheFile(102).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val activity = open(DownLoadActivity::class.java, "/module_mine/download")
        val row = activity.mBinding.recyclerView.rows().single()
        assertEquals("2.000KB", row.text(R.id.tv_size))
        row.performClick()
        val intent = nextStarted()
        assertEquals(AllCacheDetailsActivity::class.java.name, intent.component?.className)
        assertEquals("1", intent.getStringExtra("COURSE_ID"))
    }

    @Test
    fun tabsSelectAllAndDeleteRemoveRowsAndFiles() {
        lesson(102, 1, "要约与承诺")
        lesson(105, 1, "格式条款的效力")
        lesson(103, 0, "合同成立的时间与地点")
        listOf(102, 105).forEach { cacheFile(it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) } }
        val activity = open(AllCacheDetailsActivity::class.java, "/module_mine/all_cache", mapOf("COURSE_ID" to "1"))
        val cached = activity.cachedFragment.mBinding.recyclerView
        assertEquals(listOf("要约与承诺", "格式条款的效力"), cached.rows().map { it.text(R.id.tvTitle) })

        activity.mBinding.viewTitle.tvRight.performClick()
        activity.mBinding.tvCheckAll.performClick()
        activity.mBinding.tvDelete.performClick()
        assertEquals(listOf(103), dao.getAll(UserUtils.instance.userId).map { it.lessonId })
        assertFalse(cacheFile(102).exists() || cacheFile(105).exists())
        assertEquals(0, cached.adapter!!.itemCount - 1)
    }

    @Test
    fun tappingAnInProgressLessonPausesItAndTappingAgainResumes() {
        lesson(103, 0, "合同成立的时间与地点")
        val activity = open(AllCacheDetailsActivity::class.java, "/module_mine/all_cache", mapOf("COURSE_ID" to "1"))
        activity.mBinding.viewPager.currentItem = 1
        var stopped: Int? = null
        LiveEventBus.get("LE_DOWNLOAD_STOP", Int::class.java).observeForever { stopped = it }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<com.weldemex.zhishi.ui.cache.fragment.InCacheFragment>().single().mBinding.recyclerView
        list.rows().single().performClick()
        assertEquals(2, dao.getLessonById(103)!!.downLoadStatus)
        assertEquals(103, stopped)
        list.rows().single().performClick()
        assertEquals(0, dao.getLessonById(103)!!.downLoadStatus)
        assertEquals(DownLoadService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun aCachedLessonPlaysFromItsFileOffline() {
        lesson(102, 1, "要约与承诺")
        cacheFile(102).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        val activity = open(AllCacheDetailsActivity::class.java, "/module_mine/all_cache", mapOf("COURSE_ID" to "1"))
        activity.cachedFragment.mBinding.recyclerView.rows().single().performClick()
        val intent = nextStarted()
        assertEquals(LessonActivity::class.java.name, intent.component?.className)
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
        idleUntil { lesson.mBinding.videoView.isPlaying }
        assertEquals("要约与承诺", lesson.mBinding.layoutTitle.tvTitle.text.toString())
        assertEquals(View.GONE, lesson.mBinding.load.root.visibility)
    }
}
