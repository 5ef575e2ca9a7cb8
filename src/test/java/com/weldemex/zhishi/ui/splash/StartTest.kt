/*
 * Robolectric tests for the start of the app, from SplashActivity launched as from the launcher
 * through to MainActivity. The splash shows the user agreement dialog until AS_FIRST_OPEN_APP is
 * set. It then checks the version against the TestServer state and starts MainActivity, which
 * main() picks up and builds. Each test sets preferences or the server's version state before
 * launch to choose a path, then follows the started intents in order. settle runs after every
 * test.
 */
package com.weldemex.zhishi.ui.splash

import android.Manifest
import com.weldemex.module_core.database.DataBaseUtil
import com.weldemex.zhishi.service.DownLoadService
import android.app.job.JobScheduler
import com.weldemex.module_core.database.entity.LessonEntity
import com.weldemex.module_core.utils.UserUtils
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import java.time.Duration
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldemex.module_common.utils.AsShardPreUtils
import com.weldemex.testing.TestServer
import com.weldemex.testing.idleUntil
import com.weldemex.testing.latestToast
import com.weldemex.testing.settle
import com.weldemex.zhishi.R
import com.weldemex.zhishi.bean.PushBean
import com.weldemex.zhishi.nextStarted
import com.weldemex.zhishi.service.ConnectService
import com.weldemex.zhishi.service.WakeupService
import com.weldemex.zhishi.startApp
import com.weldemex.zhishi.ui.course.CourseDetailsActivity
import com.weldemex.zhishi.ui.main.MainActivity
import com.weldemex.zhishi.view.dialog.UserAgreementDialog
import com.weldemex.zhishi.ui.main.dialog.UploadAppDialog
import com.weldemex.module_core.view.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: the launcher's agreement and version check, then MainActivity's tabs, update dialog and exit. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * This is a getter, so each use asks Robolectric for the current application instead of
     * holding one across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = startApp()

    @After
    fun quiet() = settle()

    /**
     * The from extra is expected to reach MainActivity unchanged, as the first test checks.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("from", "launcher")).setup().get()

    /**
     * Takes the next started activity intent, asserts that it targets MainActivity, and builds
     * MainActivity from that same intent so its extras carry over.
     */
    private fun main(): MainActivity {
        val intent = nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * The cast throws if the latest dialog is of another kind, so every call also asserts that the
     * agreement is what is showing.
     */
    private fun agreement() = ShadowDialog.getLatestDialog() as UserAgreementDialog

    @Test
    fun firstStartShowsTheAgreementAndAcceptingOpensMainOnTheAiTab() {
        val splash = launch()
        // Confirming sets AS_FIRST_OPEN_APP, finishes the splash and starts MainActivity.
        agreement().findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        val main = main()
        assertEquals("launcher", main.intent.getStringExtra("from"))
        assertTrue(splash.isFinishing && AsShardPreUtils.getInstant().getBoolPreferenceByParamName("AS_FIRST_OPEN_APP"))
        // The pager and the tab layout must both be on the AI tab, and the status bar takes that
        // tab's color.
        assertEquals(MainActivity.MAIN_TAB_AI, main.mBinding.viewPager.currentItem)
        assertEquals(MainActivity.MAIN_TAB_AI, main.mBinding.tabLayout.currentTab)
        assertEquals(ContextCompat.getColor(app, R.color.color_302F2C), main.window.statusBarColor)
        // Building MainActivity also starts ConnectService and schedules exactly one job, a
        // periodic one run by WakeupService.
        assertEquals(ConnectService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(WakeupService::class.java.name, job.service.className)
        assertTrue(job.isPeriodic)
    }

    @Test
    fun theAgreementLinksOpenTheirPagesAndRefusingClosesTheAppAndAsksAgainNextTime() {
        val splash = launch()
        val text = agreement().findViewById<TextView>(R.id.tvText)!!
        // The spans come in text order, so index 0 is the agreement link and 1 the privacy link.
        // Each click starts a page with that title and a url ending in its path.
        for ((title, url) in listOf("用户协议" to "/page/Agreement", "隐私政策" to "/page/Privacy")) {
            (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)[if (title == "用户协议") 0 else 1].onClick(text)
            nextStarted().let { assertEquals(title, it.getStringExtra("title")); assertTrue(it.getStringExtra("url")!!.endsWith(url)) }
        }
        // Refusing finishes the splash without starting any activity and leaves the flag false. So
        // the next launch asks again.
        agreement().findViewById<TextView>(R.id.tvCancel)!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(AsShardPreUtils.getInstant().getBoolPreferenceByParamName("AS_FIRST_OPEN_APP"))
    }

    @Test
    fun aLaterStartSkipsTheAgreementAndHandsOnAPushPayload() {
        AsShardPreUtils.getInstant().setBoolPreference("AS_FIRST_OPEN_APP", true)
        // pushBean is static on SplashActivity, so the finally block resets it to null whatever
        // the outcome.
        SplashActivity.pushBean = PushBean("", "course", "1", "")
        try {
            launch()
            assertNull(ShadowDialog.getLatestDialog())
            // With a course push waiting, the splash starts CourseDetailsActivity first. That
            // intent is taken off the queue so main() then finds MainActivity next.
            idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == CourseDetailsActivity::class.java.name }
            shadowOf(app).nextStartedActivity
            main()
        } finally {
            SplashActivity.pushBean = null
        }
    }

    @Test
    fun aFailedVersionCheckOpensMainAfterFiveSeconds() {
        AsShardPreUtils.getInstant().setBoolPreference("AS_FIRST_OPEN_APP", true)
        // A version code that is not a number makes the check fail, which shows a toast.
        TestServer.server.state().getAsJsonObject("version").getAsJsonObject("android").addProperty("code", "x")
        launch()
        idleUntil { latestToast() != null }
        // The wait is split as 4900 ms and then 100 ms. Nothing starts before the five-second
        // mark, and MainActivity starts once it is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertNull(shadowOf(app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        main()
    }

    @Test
    fun aFirstStartWhoseVersionCheckFailsOpensMainAfterFiveSeconds() {
        TestServer.server.state().getAsJsonObject("version").getAsJsonObject("android").addProperty("code", "x")
        launch()
        // On a first start the agreement still comes first. The failure toast and the five-second
        // wait both follow the confirm click.
        agreement().findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        idleUntil { latestToast() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        main()
    }

    @Test
    fun aNewerServerVersionStopsTheSplashAndShowsTheUpdateDialogOnMain() {
        AsShardPreUtils.getInstant().setBoolPreference("AS_FIRST_OPEN_APP", true)
        // A code of 2 counts as newer, so the splash shows a CommonDialog and starts nothing.
        TestServer.server.state().getAsJsonObject("version").getAsJsonObject("android").addProperty("code", 2)
        launch()
        idleUntil { ShadowDialog.getLatestDialog() is CommonDialog }
        assertNull(shadowOf(app).nextStartedActivity)

        // MainActivity reads the separate appVersion state. Its update dialog shows
        // android_version with a V prefix, so 1.1.0 becomes V1.1.0.
        TestServer.server.state().getAsJsonObject("appVersion").apply {
            addProperty("android_code", "2"); addProperty("android_update_state", 1); addProperty("android_version", "1.1.0")
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { ShadowDialog.getShownDialogs().any { it is UploadAppDialog } }
        val dialog = ShadowDialog.getShownDialogs().single { it is UploadAppDialog }
        assertEquals("版本号：V1.1.0", dialog.findViewById<TextView>(R.id.tv_updata_title)!!.text.toString())
    }

    @Test
    fun aWaitingDownloadStartsTheDownloadServiceWithMain() {
        // Starts with a signed-in user, so UserUtils has the userId that the lesson row below is
        // stored under.
        startApp("13800000001")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AsShardPreUtils.getInstant().setBoolPreference("AS_DOWNLOAD_VIDEO_IN_4G", true)
        // A lesson row for the current user, inserted before MainActivity is built, is the
        // download that is waiting.
        DataBaseUtil.getLessonEntityDao().insert(LessonEntity(0, 7, UserUtils.instance.userId, 7L, "", "self", "", "", "", 0, 0, 0, "第一课", "1", "1", "民法典合同编精讲", "", ""))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // List(2) takes the next two started services in order. DownLoadService must come before
        // ConnectService.
        assertEquals(listOf(DownLoadService::class.java.name, ConnectService::class.java.name), List(2) { shadowOf(app).nextStartedService.component?.className })
    }

    @Test
    fun pageInANewIntentSelectsItsTabAndBackTwiceExits() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // A page extra in a new intent switches the tab. Idling the main looper lets the switch
        // and the white status bar apply.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("page", MainActivity.MAIN_TAB_HOME))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(MainActivity.MAIN_TAB_HOME, main.mBinding.tabLayout.currentTab)
        assertEquals(ContextCompat.getColor(app, R.color.white), main.window.statusBarColor)

        // The first back press only warns with a toast. A second press right after it finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", latestToast())
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }
}
