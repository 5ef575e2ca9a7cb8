/*
 * Drives the recording screen under Robolectric against the shared test server, with a fake
 * microphone installed before each test and removed after it. The main scenario records, pauses,
 * resumes, survives an audio-focus interruption and ends. It then checks the start and stop
 * requests, the WAV bytes written through the content resolver and the hand-off to the result
 * screen. The other scenarios force the one-hour limit by editing the recognizer's byte counter,
 * and check that a missing microphone permission or a non-member account closes the screen.
 */
package com.weldemex.zhishi.ui.main.record

import android.Manifest
import android.media.AudioManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.weldemex.zhishi.AreaTest
import com.weldemex.zhishi.R
import com.weldemex.zhishi.helper.AliSpeechRecognizer
import com.weldemex.zhishi.ui.main.record.dialog.RecordAudioInterruptedDialog
import com.weldemex.zhishi.ui.main.record.dialog.RecordDurationLimitDialog
import com.weldemex.zhishi.ui.web.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordActivityTest : AreaTest() {
    /**
     * A getter rather than a stored value, so it returns the application of whichever test is
     * currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun microphone() {
        // Clears the recognizer's static singleton by reflection so each test builds a new one,
        // and no byte count or session from an earlier test carries into the next.
        AliSpeechRecognizer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // A microphone that delivers a 20 ms frame of a tone every 2 ms.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(2)
                // Odd bytes are always 16, so no two-byte pair is ever all zero; even bytes step
                // through multiples of 7 modulo 256.
                for (i in 0 until size) data[offset + i] = if (i % 2 == 0) ((i * 7) % 256).toByte() else 16
                return size
            }
        })
    }

    @After
    fun noMicrophone() = ShadowAudioRecord.clearSource()

    private fun open(): RecordActivity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
    /**
     * Counts the list's items and fails outright if the list has no adapter yet.
     */
    private fun RecordActivity.rows() = mBinding.recyclerView.adapter!!.itemCount
    private fun tap(view: View) {
        // Advances the main looper's clock a second before clicking, so work posted by the
        // previous step has run and the click lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun recordsPausesResumesAndFinishesIntoTheResultScreen() {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val wav = ByteArrayOutputStream()
        // Maps content URIs ending in 1 to 5 to the same buffer, so whichever id the media insert
        // returns, the recorded audio is written into wav.
        for (id in 1..5) shadowOf(app.contentResolver).registerOutputStream(
            android.net.Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "$id"), wav)
        val activity = open()
        // Opening the screen must send exactly one start request, and that request must ask for
        // the cn source language.
        assertTrue(server.requests("tingwu/realtime/start").single().body.contains("\"source_language\":\"cn\""))
        waitFor("live transcript rows") { activity.rows() >= 2 }
        assertEquals("暂停", activity.mBinding.tvGoonStatus.text.toString())
        // Recording is also expected to start a service whose class name ends in RecordService.
        assertTrue(shadowOf(app).nextStartedService.component!!.className.endsWith("RecordService"))

        tap(activity.mBinding.ivGoonStatus)
        waitFor("pause") { activity.mBinding.tvGoonStatus.text.toString() == "继续" }
        tap(activity.mBinding.ivGoonStatus)
        waitFor("resume") { activity.mBinding.tvGoonStatus.text.toString() == "暂停" }

        val audioManager = app.getSystemService(AudioManager::class.java)
        // Calls the last focus request's listener directly with a transient loss; the screen must
        // pause and show its interruption dialog.
        shadowOf(audioManager).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        waitFor("the interruption dialog") { ShadowDialog.getLatestDialog() is RecordAudioInterruptedDialog }
        assertEquals("继续", activity.mBinding.tvGoonStatus.text.toString())
        // The dialog is dismissed without choosing anything, so resuming must still work through
        // the normal button.
        ShadowDialog.getLatestDialog().dismiss()
        tap(activity.mBinding.ivGoonStatus)
        waitFor("resume") { activity.mBinding.tvGoonStatus.text.toString() == "暂停" }

        tap(activity.mBinding.ivEnd)
        // Ending asks for confirmation first; the click goes to tv_end on the dialog that the end
        // button just opened.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_end).performClick()
        waitFor("the result screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(RecordFinishActivity::class.java.name, result.component?.className)
        val stop = server.requests("tingwu/realtime/stop").single().body
        // The stop request and the result screen must carry the same task id, and the stop body
        // names a file under Music/zhi10_record.
        assertTrue(stop.contains("\"task_id\":\"${result.getStringExtra("extra_task_id")}\""))
        assertTrue(stop.contains("Music/zhi10_record/record_"))
        // A WAV file begins with RIFF and a 44-byte header, so more than 44 bytes means audio data
        // followed the header.
        assertEquals("RIFF", String(wav.toByteArray().copyOf(4)))
        assertTrue(wav.size() > 44)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOneHourLimitStopsRecordingBehindItsDialog() {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open()
        // Waits until recording runs so the counter is edited on the session already in progress.
        waitFor("recording") { activity.mBinding.tvGoonStatus.text.toString() == "暂停" }
        // 59:59 already recorded: the next second reaches the limit.
        AliSpeechRecognizer.getInstance(app).javaClass.getDeclaredField("pcmBytes").apply { isAccessible = true }
            .setLong(AliSpeechRecognizer.getInstance(app), (3_599_000L) * 32)
        // 3,599,000 ms at 32 bytes per millisecond is 59:59; the next frames reach 3,600 s, which
        // must raise the limit dialog and pause recording.
        waitFor("the limit dialog") { ShadowDialog.getLatestDialog() is RecordDurationLimitDialog }
        // The timer reads exactly one hour, and the stop request below reports 3600 seconds.
        assertEquals("01:00:00", activity.mBinding.tvRecordTimeSecond.text.toString())
        assertEquals("继续", activity.mBinding.tvGoonStatus.text.toString())
        // tvEnd belongs to the limit dialog, a different id from the end confirmation's tv_end.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvEnd).performClick()
        waitFor("the result screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(server.requests("tingwu/realtime/stop").single().body.contains("\"duration_sec\":3600"))
    }

    @Test
    fun refusesWithoutTheMicrophoneAndSendsNonMembersToTheMemberCentre() {
        login()
        // Without a RECORD_AUDIO grant the screen toasts, finishes and never calls the start
        // endpoint.
        val denied = open()
        assertEquals("请先开启麦克风权限", toast())
        assertTrue(denied.isFinishing)
        assertTrue(server.requests("tingwu/realtime/start").isEmpty())

        logOut()
        // This second account is not a member: even with the permission granted, it is sent to the
        // web member centre and the record screen finishes.
        login("13800000002")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val refused = open()
        waitFor("the member centre") { shadowOf(refused).peekNextStartedActivity() != null }
        val member = shadowOf(refused).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, member.component?.className)
        assertTrue(refused.isFinishing)
    }
}
