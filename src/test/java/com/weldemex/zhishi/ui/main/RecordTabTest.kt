/*
 * Robolectric tests cover the recordings tab, hosted through AreaTest. They check the logged-out
 * empty state, paged listing, rename, delete and quote actions, and reaction to login and logout
 * events. They also cover picking and uploading a local audio file, the login gate on record and
 * upload, a silent first-page refresh on return, and the microphone permission flow. The helpers
 * read through MainRecordAdapter, whose header occupies adapter position 0. Data row n is
 * therefore adapter position n + 1, and rows() subtracts one. Tests arrange data by appending to
 * the server's recordings array and check network behaviour against the server's request log.
 */
package com.weldemex.zhishi.ui.main

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.weldemex.zhishi.row
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.weldemex.zhishi.AreaTest
import com.weldemex.zhishi.R
import com.weldemex.zhishi.ui.main.record.RecordFinishActivity
import com.weldemex.zhishi.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordTabTest : AreaTest() {

    /**
     * Looks the id up in the adapter's header layout, which holds the total, record and upload
     * views.
     */
    private fun MainRecordFragment.header(id: Int) =
        (mBinding.recyclerView.adapter as com.weldemex.zhishi.ui.main.adapter.MainRecordAdapter).headerLayout!!.requireViewById<android.view.View>(id)
    private fun MainRecordFragment.total() = (header(R.id.tvRecordTotal) as TextView).text.toString()
    private fun MainRecordFragment.rows() = mBinding.recyclerView.adapter!!.itemCount - 1
    private fun MainRecordFragment.row(position: Int): android.view.View = mBinding.recyclerView.row(position + 1) // after the header

    @Test
    fun listsTheUsersRecordingsPagedAndEmptyWhenLoggedOut() {
        val (_, out) = host(MainRecordFragment())
        // Logged out, the total shows zero and no task request is sent.
        assertEquals("共 0 条录音记录", out.total())
        assertTrue(server.requests("recording/task").isEmpty())

        val recordings = server.state().getAsJsonArray("recordings")
        // Adds 21 completed recordings for user 1, each 65 s long. With the four already stored
        // they make 25: a first page of 20 and a second page of 5.
        for (i in 1..21) recordings.add(JsonObject().apply {
            addProperty("task_id", "extra-$i"); addProperty("userId", "1"); addProperty("title", "会议$i")
            addProperty("duration_sec", 65); addProperty("created", "2024-07-%02dT09:00:00".format(i))
            addProperty("task_status", "completed"); addProperty("transcript_status", "ready"); addProperty("summary_status", "success")
        })
        login()
        val (_, tab) = host(MainRecordFragment())
        waitFor("the first page") { tab.rows() == 20 }
        assertEquals("共 25 条录音记录", tab.total())
        // The list is newest first, so the last one added, number 21, heads it. Its 65 s is shown
        // as minutes and zero-padded seconds after the date part.
        assertEquals("会议21", tab.row(0).requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("2024-07-21 · 1分05秒", tab.row(0).requireViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals("已总结", tab.row(0).requireViewById<TextView>(R.id.tvWordStatus).text.toString())

        tab.mBinding.refreshLayout.autoLoadMore()
        waitFor("the second page") { tab.rows() == 25 }
        // The query is split on & to find the page parameter, which must be page=2 for the
        // load-more request.
        assertEquals("page=2", server.requests("recording/task").last().query.split('&').first { it.startsWith("page=") })
    }

    @Test
    fun renamesDeletesAndQuotesARecording() {
        login()
        val (_, tab) = host(MainRecordFragment())
        waitFor("the list") { tab.rows() == 4 }

        tab.row(0).requireViewById<android.view.View>(R.id.ivEdit).performClick()
        val edit = ShadowDialog.getLatestDialog()
        // The title is typed with spaces around it; both the row and the request body show it
        // trimmed.
        edit.requireViewById<EditText>(R.id.etInput).setText("  周会纪要  ")
        edit.requireViewById<android.view.View>(R.id.tvConfirm).performClick()
        waitFor("the new title") { tab.row(0).requireViewById<TextView>(R.id.tvTitle).text.toString() == "周会纪要" }
        assertTrue(server.requests("recording/task").last().body.contains("周会纪要"))

        // Deleting row 1 and confirming its dialog sends DELETE and brings both the row count and
        // the total down to three.
        tab.row(1).requireViewById<android.view.View>(R.id.ivDelete).performClick()
        ShadowDialog.getLatestDialog().requireViewById<android.view.View>(R.id.tvDelete).performClick()
        waitFor("the row gone") { tab.rows() == 3 }
        assertEquals("共 3 条录音记录", tab.total())
        assertEquals("DELETE", server.requests("recording/task").last().method)

        // After the delete, quoting row 2 opens the web AI page. Its url carries file_url set to
        // the url-encoded summary export of rec-1 on the test server.
        tab.row(2).requireViewById<android.view.View>(R.id.tvUseThis).performClick()
        val app = RuntimeEnvironment.getApplication()
        waitFor("the AI page") { shadowOf(app).peekNextStartedActivity() != null }
        val ai = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, ai.component?.className)
        assertTrue(ai.getStringExtra("url")!!.contains("file_url=" + android.net.Uri.encode(server.baseUrl() + "files/export/rec-1/summary.docx")))
    }

    @Test
    fun followsLogInAndOut() {
        // The tab is hosted before login, so its list appears only when the LE_LOGIN event prompts
        // it, and LE_LOGIN_OUT empties it again.
        val (_, tab) = host(MainRecordFragment())
        login()
        com.jeremyliao.liveeventbus.LiveEventBus.get<String>("LE_LOGIN").post("")
        waitFor("the list") { tab.rows() == 4 }
        logOut()
        com.jeremyliao.liveeventbus.LiveEventBus.get<String>("LE_LOGIN_OUT").post("")
        waitFor("the empty list") { tab.rows() == 0 }
        assertEquals("共 0 条录音记录", tab.total())
    }

    /**
     * Taps upload, takes the ACTION_OPEN_DOCUMENT request, writes a 4096-byte file into the cache
     * directory and returns its FileProvider uri as the picked document.
     */
    private fun pickAudio(activity: Activity, tab: MainRecordFragment) {
        tab.header(R.id.llUpload).performClick()
        waitFor("the document picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).clearNextStartedActivities() // the picker's intent is kept in the started list too
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // Only the file name and its size of 4096 bytes are checked later; the byte values do not
        // matter.
        val file = File(activity.cacheDir, "访谈.m4a").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val uri = FileProvider.getUriForFile(activity, "com.weldemex.zhishi.fileprovider", file)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun uploadsALocalFileAndOpensItsResult_orTheMemberCentre() {
        login()
        val (activity, tab) = host(MainRecordFragment())
        pickAudio(activity, tab)
        waitFor("the result screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(RecordFinishActivity::class.java.name, result.component?.className)
        // The upload shows up in the log as three steps: a sign request carrying the file name and
        // size, a PUT to the upload path, and a start request whose file_url points under
        // files/rec/recordings/1/.
        val sign = server.requests("recording/upload/sign").single().body
        assertTrue(sign.contains("\"file_name\":\"访谈.m4a\"") && sign.contains("\"file_size\":4096"))
        assertEquals("PUT", server.requests("upload/recordings/").single().method)
        assertTrue(server.requests("tingwu/offline/start").single().body.contains("\"file_url\":\"${server.baseUrl()}files/rec/recordings/1/"))

        logOut()
        // The second account makes the same pick but is sent to the member centre page instead of
        // the result screen.
        login("13800000002")
        val (other, tab2) = host(MainRecordFragment())
        pickAudio(other, tab2)
        waitFor("the member centre") { shadowOf(other).peekNextStartedActivity() != null }
        val member = shadowOf(other).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, member.component?.className)
        assertEquals("会员中心", member.getStringExtra("title"))
    }

    @Test
    fun recordingAndUploadingAskForLogInFirst() {
        com.weldemex.zhishi.startApp()
        val (_, tab) = host(MainRecordFragment())
        for (button in listOf(R.id.llRecord, R.id.llUpload)) {
            tab.header(button).performClick()
            assertEquals(com.weldemex.module_login.ui.LoginActivity::class.java.name, com.weldemex.zhishi.nextStarted().component?.className)
            // One second of clock time passes between the two taps.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        }
    }

    @Test
    fun refreshesTheFirstPageSilentlyOnReturnFromARecording() {
        login()
        val (activity, tab) = host(MainRecordFragment())
        waitFor("the list") { tab.rows() == 4 }
        // Caps the fragment at STARTED and then lifts it back to RESUMED, running its pause and
        // resume without leaving the host.
        fun leaveAndReturn() = activity.supportFragmentManager.run {
            beginTransaction().setMaxLifecycle(tab, androidx.lifecycle.Lifecycle.State.STARTED).commitNow()
            beginTransaction().setMaxLifecycle(tab, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Counts only GET task requests, so rename or delete calls do not change the number.
        val asked = { server.requests("recording/task").count { it.method == "GET" } }
        val before = asked()
        leaveAndReturn()
        // A return with no recording opened sends no new list request.
        assertEquals(before, asked())

        // This recording is added on the server only. Opening row 1 and then returning fetches the
        // first page once: the new recording goes on top, the list keeps four rows, and the total
        // becomes five.
        server.state().getAsJsonArray("recordings").add(JsonObject().apply {
            addProperty("task_id", "rec-new"); addProperty("userId", "1"); addProperty("title", "新录音")
            addProperty("duration_sec", 65); addProperty("created", "2024-08-01T09:00:00")
            addProperty("task_status", "completed"); addProperty("transcript_status", "ready"); addProperty("summary_status", "success")
        })
        tab.row(1).performClick()
        assertEquals(RecordFinishActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        leaveAndReturn()
        // the first page comes first; the list keeps its length
        waitFor("the new recording on top") { tab.row(0).requireViewById<TextView>(R.id.tvTitle).text.toString() == "新录音" }
        assertEquals(4, tab.rows())
        assertEquals("共 5 条录音记录", tab.total())
        assertEquals(before + 1, asked())
        // A further return with no recording opened in between sends nothing more.
        leaveAndReturn()
        assertEquals(before + 1, asked())
    }

    @Test
    fun theRecordButtonAsksForTheMicrophone() {
        login()
        val (activity, tab) = host(MainRecordFragment())
        // Taps record, checks that the permission request asks for RECORD_AUDIO only, answers it
        // with result and advances the clock one second.
        fun answer(result: Int) {
            tab.header(R.id.llRecord).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val request = shadowOf(activity).lastRequestedPermission!!
            assertEquals(listOf(android.Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        }
        // (the permission request itself is a started activity too)
        val started = { generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList() }
        // When the permission is denied, a toast appears and nothing opens. When it is granted,
        // the record screen is the only one opened.
        answer(android.content.pm.PackageManager.PERMISSION_DENIED)
        assertEquals("录音需要麦克风权限", toast())
        assertEquals(emptyList<String>(), started())
        answer(android.content.pm.PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf(com.weldemex.zhishi.ui.main.record.RecordActivity::class.java.name), started())
    }
}
