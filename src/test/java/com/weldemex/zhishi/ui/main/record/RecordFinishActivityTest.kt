/*
 * Opens the recording result screen for a given task id and checks its two fragments, transcript
 * and summary, as they load from the test server's recording/task/detail endpoint. Time on the
 * main looper is advanced by hand so the screen's repeated detail requests can be counted. Further
 * scenarios retry a failed summary and export a transcript document from the server, sharing it
 * through the file provider. Others open the AI page with the summary's file name and share a
 * local audio file without any server export.
 */
package com.weldemex.zhishi.ui.main.record

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import org.robolectric.RuntimeEnvironment
import com.weldemex.zhishi.AreaTest
import com.weldemex.zhishi.R
import com.weldemex.zhishi.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordFinishActivityTest : AreaTest() {

    /**
     * The task id picks the server record; the title extra passed here is not what the header
     * shows, since it later displays the server's title.
     */
    private fun open(taskId: String): RecordFinishActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecordFinishActivity::class.java).putExtra("extra_task_id", taskId)
        return Robolectric.buildActivity(RecordFinishActivity::class.java, intent.putExtra("extra_record_title", "标题")).setup().get()
    }

    /**
     * Fragments are found by type in the activity's fragment manager; single() fails if none, or
     * more than one, is attached.
     */
    private val RecordFinishActivity.transcript get() = supportFragmentManager.fragments.filterIsInstance<RecordFinishTranscribeFragment>().single()
    private val RecordFinishActivity.summary get() = supportFragmentManager.fragments.filterIsInstance<RecordFinishSummaryFragment>().single()
    /**
     * Moves the main looper clock 2.5 seconds forward so delayed work, such as the next detail
     * poll, comes due and runs.
     */
    private fun poll() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))

    @Test
    fun pollsTheTaskUntilTranscriptAndSummaryAreFinal_andSearchesTheTranscript() {
        login()
        val activity = open("rec-4")
        // rec-4 returns six transcript rows while its summary is not yet final, so the summary's
        // loading view is shown.
        waitFor("the transcript") { activity.transcript.mBinding.recyclerView.adapter?.itemCount == 6 }
        assertEquals("团队周会", activity.mBinding.tvTitle.text.toString())
        assertTrue(activity.summary.mBinding.layoutSummaryLoadingProgress.isVisible)
        poll()
        waitFor("the summary") { activity.summary.mBinding.summaryContent.isVisible }
        assertTrue(activity.summary.mBinding.tvSummaryOverview.text.contains("团队周会"))
        // Once the summary is final, two more poll intervals must add no detail requests: polling
        // stops when both parts are final.
        val asked = server.requests("recording/task/detail").size
        poll(); poll()
        assertEquals(asked, server.requests("recording/task/detail").size)

        // Setting the text runs the search at once; both the count label and the list shrink to
        // the two matching statements.
        activity.transcript.mBinding.etSearch.setText("条款")
        assertEquals("找到 2 条相关发言", activity.transcript.mBinding.tvResultCount.text.toString())
        assertEquals(2, activity.transcript.mBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun retriesAFailedSummary() {
        login()
        // rec-3 comes back with a failed summary; one tap on retry must send exactly one retry
        // request and then show the content.
        val activity = open("rec-3")
        waitFor("the failure") { activity.summary.mBinding.layoutSummaryFailed.isVisible }
        assertEquals("总结生成失败，请重试", activity.summary.mBinding.tvSummaryError.text.toString())
        activity.summary.mBinding.tvRetry.performClick()
        waitFor("the new summary") { activity.summary.mBinding.summaryContent.isVisible }
        assertEquals(1, server.requests("task/summary/retry").size)
    }

    @Test
    fun exportsTheTranscriptToShareAndQuotesTheSummaryIntoTheAiPage() {
        login()
        val activity = open("rec-1")
        waitFor("the detail") { activity.summary.mBinding.summaryContent.isVisible }
        activity.mBinding.tvExport.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // This record has no local audio file, so the audio row is hidden and only server-side
        // exports are offered.
        assertFalse(dialog.requireViewById<View>(R.id.rowAudio).isVisible)
        dialog.requireViewById<View>(R.id.rowTranscript).performClick()
        dialog.requireViewById<View>(R.id.tvExport).performClick()
        waitFor("the share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The exported file reaches the chooser through the app's file provider authority.
        assertEquals("com.weldemex.zhishi.fileprovider", stream.authority)
        // Choosing the transcript sends include_transcript true; the file saved in the cache's
        // recording_exports folder starts with PK, the zip signature every .docx carries.
        assertTrue(server.requests("recording/task/export").single().body.contains("\"include_transcript\":true"))
        assertTrue(activity.cacheDir.resolve("recording_exports/合同审查会议-转写.docx").readBytes().copyOf(2).contentEquals("PK".toByteArray()))

        // Advances a second before the next tap so work posted by the export has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.mBinding.tvReferenceAi.performClick()
        waitFor("the AI page") { shadowOf(activity).peekNextStartedActivity() != null }
        val ai = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, ai.component?.className)
        // The AI page URL carries the summary document's name, URI-encoded, as its file_name
        // parameter.
        assertTrue(ai.getStringExtra("url")!!.contains("file_name=" + Uri.encode("合同审查会议-纪要.docx")))
    }

    @Test
    fun sharesTheLocalAudioFileWithoutAServerExport() {
        login()
        val wav = RuntimeEnvironment.getApplication().filesDir.resolve("record/rec-1.wav").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(44)) }
        server.state().getAsJsonArray("recordings").map { it.asJsonObject }.first { it["task_id"].asString == "rec-1" }
            .addProperty("audio_file_path", "file://" + wav.path)
        val activity = open("rec-1")
        waitFor("the detail") { activity.summary.mBinding.summaryContent.isVisible }
        activity.mBinding.tvExport.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // With a local file present, the audio row is shown and reports the WAV format.
        assertEquals("WAV", dialog.requireViewById<android.widget.TextView>(R.id.tvAudioFormat).text.toString())
        dialog.requireViewById<View>(R.id.rowAudio).performClick()
        dialog.requireViewById<View>(R.id.tvExport).performClick()
        waitFor("the share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The local file is shared as a file-provider content URI under its files path, and no
        // export request reaches the server.
        assertEquals(Uri.parse("content://com.weldemex.zhishi.fileprovider/files/record/rec-1.wav"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(server.requests("recording/task/export").isEmpty())
    }
}
