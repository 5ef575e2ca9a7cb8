/*
 * Exercises lesson caching end to end as a logged-in user, with the 4G download preference on and
 * storage permissions granted. Tests open screens through PageJumpUtil and the started intent.
 * They seed the lesson table and cache files directly through the DAO and the MyFileUtils paths,
 * and observe LiveEventBus channels for progress and stop events. The download test drives
 * DownLoadService by hand from the intent the app started.
 */
package com.weldemex.zhishi.ui.cache

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.DownloadMessageBean
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.module_core.database.entity.LessonEntity
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.zhishi.R
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.startApp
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
import java.time.Duration

/** Caching lessons: choosing them, the download service, the cached-course list and the per-course tabs. */
@RunWith(RobolectricTestRunner::class)
class CacheTest {
    private val server = TestServer.server
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = DataBaseUtil.getLessonEntityDao()

    @Before
    fun logIn() {
        // Every test starts as this user, and lesson rows carry its userId, so the DAO queries
        // below filter by the same id.
        startApp("13800000001")
        // Rows are cleared so that lessons inserted by an earlier test do not show up.
        dao.deleteAll()
        AsShardPreUtils.getInstant().setBoolPreference("AS_DOWNLOAD_VIDEO_IN_4G", true)
        // Both storage permissions are granted by default; the refusal test denies them again
        // after this has run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The screen is opened through the app's router, and the started intent must name the expected
     * class. The activity is then built from that intent, so extras arrive exactly as the app
     * passed them.
     */
    private fun <A : Activity> open(cls: Class<A>, route: String, extras: Map<String, Any> = emptyMap()): A {
        PageJumpUtil.goTo(route, extras)
        val intent = nextStarted()
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun RecyclerView.rows(): List<View> {
        // measure(0, 0) asks for unspecified width and height; layout then fixes 1080 by 10,000
        // px, and the children attached after layout are returned as rows.
        measure(0, 0); layout(0, 0, 1080, 10000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Builds a lesson row for the logged-in user with the given lesson id, download status and
     * name, inserts it, and returns it; the remaining fields are the same for every row.
     */
    private fun lesson(id: Int, status: Int, name: String) = LessonEntity(0, id, UserUtils.instance.userId, id.toLong(), "", "self", "", "", "",
        status, 0, 0, name, "1", "1", "民法典合同编精讲", "", "").also { dao.insert(it) }

    /**
     * The path is the service's fixed file name inside the per-lesson download directory, so tests
     * create or check the file exactly where the app reads it.
     */
    private fun cacheFile(id: Int) = File(MyFileUtils.getDownloadLessonIdDirectory(id), DownLoadService.DOWN_LOAD_FILE_NAME)

    @Test
    fun chosenLessonsAreStoredAndDownloadedFromTheServer() {
        val activity = open(CourseCacheActivity::class.java, "/main/course_cache", mapOf("COURSE_ID" to "1"))
        val list = activity.mBinding.recyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Only rows with a cache button are lessons; the first two of them are tapped to select
        // them.
        val lessons = list.rows().filter { it.findViewById<View>(R.id.tv_cache) != null }.take(2)
        lessons.forEach { it.performClick() }
        val progress = mutableMapOf<Int, Int>()
        // The observer is registered before caching starts, so no progress post is missed; each
        // lesson id keeps only its latest value.
        LiveEventBus.get("LE_DOWNLOAD_PROGRESS", DownloadMessageBean::class.java).observeForever { progress[it.id] = it.progress }
        activity.mBinding.tvCache.performClick()
        idleUntil { dao.getAll(UserUtils.instance.userId).size == 2 }

        val started = shadowOf(app).nextStartedService
        assertEquals(DownLoadService::class.java.name, started.component?.className)
        // The service is built from the intent the app sent and given one start command by hand,
        // because Robolectric only records startService calls.
        val service = Robolectric.buildService(DownLoadService::class.java, started).create().startCommand(0, 1).get()
        // one lesson after another (the next starts 1 s after one ends); with none left the service leaves the foreground
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); shadowOf(service).isForegroundStopped }

        val saved = dao.getAll(UserUtils.instance.userId)
        // Status 1 is the value the cached tab lists in the tests below, so both downloads must
        // have finished.
        assertEquals(listOf(1, 1), saved.map { it.downLoadStatus })
        // Each file must be exactly 192 × 1024 = 196,608 bytes long.
        saved.forEach { assertEquals(192 * 1024L, cacheFile(it.lessonId).length()) }
        // Map equality also requires that no other lesson id posted progress and that each last
        // value was 100.
        assertEquals(saved.associate { it.lessonId to 100 }, progress)
        // Paths are compared as sets, so order and duplicate requests do not matter, but every
        // lesson's download path must have been requested.
        assertEquals(saved.map { "zapi/v1/lesson/${it.lessonId}/mp4/download" }.toSet(), server.requests("mp4/download").map { it.path }.toSet())
        // The list is laid out again so rows rebind before their labels are read.
        list.rows()
        assertEquals(listOf("已缓存", "已缓存"), lessons.map { it.text(R.id.tv_cache) })
    }

    @Test
    fun refusedStoragePermissionStoresAndStartsNothing() {
        // This denial overrides the grant made in logIn.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open(CourseCacheActivity::class.java, "/main/course_cache", mapOf("COURSE_ID" to "1"))
        idleUntil { (activity.mBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Every lesson is selected and then cached. With storage refused, nothing may be written
        // and no service may start.
        activity.mBinding.tvCheckAll.performClick()
        activity.mBinding.tvCache.performClick()
        // Idling the main looper lets posted work run before the negative checks, which would
        // otherwise pass trivially.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dao.getAll(UserUtils.instance.userId).isEmpty())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun cachedCoursesListTheirFinishedLessonsAndOpenTheCourse() {
        lesson(102, 1, "要约与承诺")
        lesson(103, 2, "合同成立的时间与地点")
        // Only lesson 102 gets a file, and its 2048 bytes make the row's size read 2.000KB.
        cacheFile(102).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val activity = open(DownLoadActivity::class.java, "/module_mine/download")
        // single() requires both lessons to be grouped into one course row.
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
        // Files exist only for the two status-1 lessons; lesson 103, with status 0, has none and
        // must survive the deletion.
        listOf(102, 105).forEach { cacheFile(it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) } }
        val activity = open(AllCacheDetailsActivity::class.java, "/module_mine/all_cache", mapOf("COURSE_ID" to "1"))
        val cached = activity.cachedFragment.mBinding.recyclerView
        // Only the status-1 lessons appear on the cached tab, in the order they were inserted.
        assertEquals(listOf("要约与承诺", "格式条款的效力"), cached.rows().map { it.text(R.id.tvTitle) })

        // The title bar's right button is tapped before select all and delete.
        activity.mBinding.viewTitle.tvRight.performClick()
        activity.mBinding.tvCheckAll.performClick()
        activity.mBinding.tvDelete.performClick()
        assertEquals(listOf(103), dao.getAll(UserUtils.instance.userId).map { it.lessonId })
        assertFalse(cacheFile(102).exists() || cacheFile(105).exists())
        // After deletion the adapter must report exactly one item.
        assertEquals(0, cached.adapter!!.itemCount - 1)
    }

    @Test
    fun tappingAnInProgressLessonPausesItAndTappingAgainResumes() {
        lesson(103, 0, "合同成立的时间与地点")
        val activity = open(AllCacheDetailsActivity::class.java, "/module_mine/all_cache", mapOf("COURSE_ID" to "1"))
        // Page 1 holds the InCacheFragment that is found below by type.
        activity.mBinding.viewPager.currentItem = 1
        var stopped: Int? = null
        LiveEventBus.get("LE_DOWNLOAD_STOP", Int::class.java).observeForever { stopped = it }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<com.weldemex.zhishi.ui.cache.fragment.InCacheFragment>().single().mBinding.recyclerView
        // The first tap on the status-0 lesson must set status 2 and post its id on the stop
        // channel. The second tap must set it back to 0 and start the download service again.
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
        // The file holds 16 zero bytes; the test then requires the player to report playing and
        // the loading view to be gone.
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
