/*
 * Records speech for a server-side realtime task. It requests the task, runs a recognizer against
 * it, lists each recognized sentence as a textless point, and when recording ends it copies the
 * WAV to public music storage and asks the view model to stop the task. initData rebinds to a
 * session that is already running, or requests a task whose arrival through the realtimeTask flow
 * calls initRecord. Recognizer callbacks then drive the timer, the play/pause state and the list.
 * A main-thread handler refreshes the elapsed seconds from the recognizer every second, capped at
 * 3600. Ending runs endRecordAndSubmit, then onComplete, then stopRealtimeTask, and the
 * realtimeTaskStopped flow opens the result screen.
 */
package com.weldemex.zhishi.ui.main.record

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_core.bean.RealtimeTaskStartData
import com.weldemex.module_core.bean.RealtimeTaskStartRequest
import com.weldemex.module_core.bean.RealtimeTaskStopRequest
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityRecordBinding
import com.weldemex.zhishi.helper.AliSpeechRecognizer
import com.weldemex.zhishi.helper.MemberCenterHelper
import com.weldemex.zhishi.service.RecordService
import com.weldemex.zhishi.ui.main.record.dialog.RecordAudioInterruptedDialog
import com.weldemex.zhishi.ui.main.record.dialog.RecordDurationLimitDialog
import com.weldemex.zhishi.ui.main.record.dialog.RecordEndConfirmDialog
import com.weldemex.zhishi.ui.main.record.viewmodel.RecordViewModel
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only per-screen state. The recognizer comes from AliSpeechRecognizer.getInstance and may
 * already be recording when this screen opens, which bindRunningRecord handles.
 */
class RecordActivity : BaseVMActivity<RecordViewModel, ActivityRecordBinding>() {
    private var mEndConfirmDialog: RecordEndConfirmDialog? = null
    private var mAudioInterruptedDialog: RecordAudioInterruptedDialog? = null
    private var mDurationLimitDialog: RecordDurationLimitDialog? = null
    /**
     * Task delivered by the view model. Its meeting_join_url goes to initTingWuSDK and its task_id
     * is required by stopRealtimeTask.
     */
    internal var mRealtimeTask: RealtimeTaskStartData? = null
    /**
     * Set when a stop request is sent and cleared only when realtimeTaskStopped arrives, so
     * endRecordAndSubmit can resend the stop after the recognizer has already finished.
     */
    internal var mNeedsStopRealtimeTask = false
    /**
     * Guards the end path against repeat clicks. It is reset by a recognizer error, a stop error,
     * a missing task_id or a successful stop.
     */
    internal var mRecordEnding = false
    /**
     * Audio path from the last onComplete, reused when the stop request is resent.
     */
    internal var mPendingStopAudioFilePath: String? = null
    /**
     * Whole seconds captured when a live recording is ended, capped at 3600, and sent as
     * duration_sec.
     */
    private var mPendingSubmitDurationSec = 0L
    /**
     * True while the tick runnable should keep rescheduling itself.
     */
    private var mRecordTimerRunning = false
    private var mRecordTimeSeconds = 0L
    private val mRecordAdapter = RecordAdapter()
    /**
     * Adapter index of the open placeholder row for an unfinished sentence, or -1 when there is
     * none.
     */
    private var mPartialResultPosition = -1
    /**
     * Bound to the main looper so ticks can update views directly.
     */
    private val mRecordTimeHandler = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "RecordActivityTAG"
        // Code that isNetworkRecordError treats as a network failure regardless of the message.
        private const val NETWORK_ERROR_CODE = 240076
        // Sub-folder created under the public Music directory.
        private const val PUBLIC_RECORD_DIR_NAME = "zhi10_record"
        // Sub-folder of the app cache directory for the recognizer's temporary WAV.
        private const val RECORD_TEMP_DIR_NAME = "record_file"
        private const val RECORD_MIME_TYPE = "audio/x-wav"

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RecordActivity::class.java))
        }
    }

    /**
     * The title time shows when the screen opened, and the elapsed label starts at 00:00:00
     * because the counter is still 0.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mRecordAdapter
        mBinding.tvTitleTime.text = DateFormat.format("yyyy/MM/dd HH:mm", System.currentTimeMillis())
        updateRecordTime()
    }

    /**
     * With reset the counter restarts at zero for a new recording. Otherwise it is read from the
     * recognizer, so a resumed or rebound session shows its real length. If a tick chain is
     * already running, only the label is refreshed, so a second chain is never posted.
     */
    private fun startRecordTimer(reset: Boolean = false) {
        if (reset) {
            mRecordTimeSeconds = 0
        } else {
            syncRecordTimeFromRecognizer()
        }
        if (mRecordTimerRunning) {
            updateRecordTime()
            return
        }
        mRecordTimerRunning = true
        updateRecordTime()
        mRecordTimeHandler.removeCallbacks(mRecordTimeRunnable)
        mRecordTimeHandler.postDelayed(mRecordTimeRunnable, 1000L)
    }

    private fun stopRecordTimer() {
        // Clearing the flag also makes a tick that is already queued return without reposting.
        mRecordTimerRunning = false
        mRecordTimeHandler.removeCallbacks(mRecordTimeRunnable)
    }

    private fun updateRecordTime() {
        mBinding.tvRecordTimeSecond.text = formatRecordTime(mRecordTimeSeconds)
    }

    /**
     * Integer division drops partial seconds, so 59,999 ms shows as 59. The cap keeps the label
     * from going past 01:00:00.
     */
    private fun syncRecordTimeFromRecognizer() {
        val durationSeconds = mAliSpeechRecognizer.recordedDurationMillis / 1000L
        mRecordTimeSeconds = durationSeconds.coerceAtMost(3600L)
    }

    /**
     * Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. The fixed
     * locale keeps the output independent of the device language.
     */
    private fun formatRecordTime(totalSeconds: Long): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * onComplete moves the WAV from here to public storage and deletes this copy only when the
     * move succeeded.
     */
    private fun getRecordSaveDir(): File = File(mContext.cacheDir, RECORD_TEMP_DIR_NAME)

    /**
     * If the recognizer is already recording, this only rebinds. Otherwise it starts
     * RecordService, initializes the SDK with the task's join URL, and stops the service again on
     * a nonzero code. It sets the save directory before recognition starts.
     */
    internal fun initRecord(data: RealtimeTaskStartData) {
        mRealtimeTask = data
        if (mAliSpeechRecognizer.isRecognizing) {
            bindRunningRecord()
            return
        }
        RecordService.startService(mContext)
        val startCode = mAliSpeechRecognizer.initTingWuSDK(data.meeting_join_url)
        if (startCode != 0) {
            LogUtils.e(TAG, "听悟SDK初始化失败 code=$startCode")
            RecordService.stopService(mContext)
            return
        }
        val saveDir = getRecordSaveDir()
        LogUtils.d(TAG, "录音临时文件保存目录->${saveDir.absolutePath}")
        mAliSpeechRecognizer.setSaveDirectory(saveDir)
        mAliSpeechRecognizer.startRecognize(createRecognizeListener())
    }

    /**
     * A fresh listener goes to startRecognize, or to updateRecognizeListener when rebinding.
     * onDestroy detaches it by passing null.
     */
    private fun createRecognizeListener() = object : AliSpeechRecognizer.OnRecognizeListener {
        override fun onStart() {
            LogUtils.d(TAG, "startRecognize onStart")
            RecordService.startService(mContext)
            // Reset here because onStart begins a new recording, while onResume resyncs from the
            // recognizer instead.
            startRecordTimer(reset = true)
            viewModel.isStartRecord().value = true
        }

        override fun onPause() {
            LogUtils.d(TAG, "startRecognize onPause")
            stopRecordTimer()
            viewModel.isStartRecord().value = false
        }

        override fun onAudioInterrupted() {
            LogUtils.w(TAG, "录音被系统音频焦点中断")
            showAudioInterruptedDialog()
        }

        override fun onDurationLimitReached() {
            LogUtils.i(TAG, "录音已达到1小时时长上限")
            // Synced before the dialog opens so the label shows the recognizer's own final length.
            syncRecordTimeFromRecognizer()
            updateRecordTime()
            showDurationLimitDialog()
        }

        override fun onResume() {
            LogUtils.d(TAG, "startRecognize onResume")
            // The service is started again because onError and onComplete stop it.
            RecordService.startService(mContext)
            startRecordTimer()
            viewModel.isStartRecord().value = true
        }

        override fun onPartialResult(item: AliSpeechRecognizer.TranscribeItem) {
            renderPartialResult(item)
        }

        override fun onSentenceFinalResult(item: AliSpeechRecognizer.TranscribeItem) {
            LogUtils.d(TAG, "onSentenceFinalResult sentenceId=${item.sentenceId}, textLength=${item.text.length}")
            renderFinalResult(item)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            LogUtils.d(TAG, "onError->$errorCode  errorMsg->$errorMsg")
            // A network error is ignored while the recognizer still reports recognizing, which
            // leaves the session running. It is only surfaced once recognition has stopped.
            if (isNetworkRecordError(errorCode, errorMsg) && mAliSpeechRecognizer.isRecognizing) {
                return
            }
            // Unlocks ending so the user can try again after the error.
            mRecordEnding = false
            stopRecordTimer()
            RecordService.stopService(mContext)
            viewModel.isStartRecord().value = false
            // Network errors ask the user to check the network; other errors show their code.
            val message = if (isNetworkRecordError(errorCode, errorMsg)) {
                "录音连接中断，请检查网络后点击继续重试"
            } else {
                "录音异常，请点击继续重试（错误码：$errorCode）"
            }
            ToastUtils.showShort(message)
        }

        override fun onComplete(wavFile: File?) {
            // Marks ending in progress even when the stop did not come from endRecordAndSubmit,
            // then moves the file off the main thread.
            mRecordEnding = true
            stopRecordTimer()
            RecordService.stopService(mContext)
            this@RecordActivity.lifecycleScope.launch {
                // On the IO dispatcher this copies an existing WAV to public storage and deletes
                // the cache copy only after a successful copy. Any exception is logged and yields
                // null.
                val publicAudio = withContext(Dispatchers.IO) {
                    runCatching {
                        if (wavFile != null && wavFile.exists()) {
                            saveRecordAudioToPublicDir(wavFile)?.also { runCatching { wavFile.delete() } }
                        } else {
                            null
                        }
                    }.onFailure {
                        LogUtils.e(TAG, "保存录音文件失败", it)
                    }.getOrNull()
                }
                // Falls back to the cache path when the public copy failed or was skipped, and is
                // null only when no file came back. Example: if the copy throws, the cache path is
                // sent and the file stays in cache.
                val localAudioFilePath = publicAudio?.path ?: wavFile?.absolutePath
                mPendingStopAudioFilePath = localAudioFilePath
                stopRealtimeTask(localAudioFilePath)
            }
        }
    }

    /**
     * Any non-blank partial creates or refreshes a single placeholder row. Repeated partials reuse
     * the row at mPartialResultPosition instead of appending.
     */
    private fun renderPartialResult(item: AliSpeechRecognizer.TranscribeItem) {
        // 中间结果只保留占位状态，不把中间文本显示到记录列表
        if (item.text.isBlank()) {
            return
        }
        val partialItem = item.copy(isFinal = false, text = "")
        val partialIndex = mPartialResultPosition
        // The stored index is reused only while it is in range and that row is not final, because
        // setList in bindRunningRecord can replace the whole list.
        if (partialIndex in mRecordAdapter.data.indices && !mRecordAdapter.getItem(partialIndex).isFinal) {
            mRecordAdapter.setData(partialIndex, partialItem)
        } else {
            mRecordAdapter.addData(partialItem)
            mPartialResultPosition = mRecordAdapter.data.lastIndex
        }
        scrollToLatestResult()
    }

    /**
     * Picks the row a final sentence replaces, in this order: a row with the same non-blank
     * sentenceId; then the open placeholder, if its id is blank or equal; then a final row with
     * the same times and text. Otherwise the item is appended.
     */
    private fun renderFinalResult(item: AliSpeechRecognizer.TranscribeItem) {
        // 句尾结果不显示文字，仅把占位点转为正式记录点
        val finalItem = item.copy(isFinal = true, text = "")
        val partialIndex = mPartialResultPosition
        // A blank id skips the id match, which yields -1.
        val sentenceId = finalItem.sentenceId.takeIf { it.isNotBlank() }
        val existingSentenceIndex = sentenceId?.let { id ->
            mRecordAdapter.data.indexOfFirst { it.sentenceId == id }
        } ?: -1

        when {
            existingSentenceIndex in mRecordAdapter.data.indices -> {
                mRecordAdapter.setData(existingSentenceIndex, finalItem)
            }
            partialIndex in mRecordAdapter.data.indices &&
                !mRecordAdapter.getItem(partialIndex).isFinal &&
                (
                    mRecordAdapter.getItem(partialIndex).sentenceId.isBlank() ||
                        mRecordAdapter.getItem(partialIndex).sentenceId == finalItem.sentenceId
                    ) -> {
                mRecordAdapter.setData(partialIndex, finalItem)
            }
            else -> {
                // 按时间段和文本去重，同一句只保留一个点
                val duplicateIndex = mRecordAdapter.data.indexOfFirst {
                    it.isFinal &&
                        it.startTimeMs == finalItem.startTimeMs &&
                        it.endTimeMs == finalItem.endTimeMs &&
                        it.text == finalItem.text
                }
                // Example: two finals with the same start and end times and no id match end up in
                // one row instead of two.
                if (duplicateIndex >= 0) {
                    mRecordAdapter.setData(duplicateIndex, finalItem)
                } else {
                    mRecordAdapter.addData(finalItem)
                }
            }
        }
        // The placeholder is closed after every final, so the next partial opens a new row.
        mPartialResultPosition = -1
        scrollToLatestResult()
    }

    private fun scrollToLatestResult() {
        // Posted so the scroll runs after the adapter change reaches the view. The emptiness check
        // covers a list that was cleared in the meantime.
        mBinding.recyclerView.post {
            if (mRecordAdapter.data.isNotEmpty()) {
                mBinding.recyclerView.scrollToPosition(mRecordAdapter.data.lastIndex)
            }
        }
    }

    /**
     * Matches on the code, or on either socket error text anywhere in the message, ignoring case.
     */
    private fun isNetworkRecordError(errorCode: Int, errorMsg: String): Boolean {
        return errorCode == NETWORK_ERROR_CODE ||
            errorMsg.contains("ECONNABORTED", ignoreCase = true) ||
            errorMsg.contains("SSL_read", ignoreCase = true)
    }

    /**
     * Returns false when there is neither a live nor a finishing session, so callers start a new
     * task. Otherwise it attaches this screen's listener, restores the recognizer's cached rows
     * and reopens the last non-final row as the placeholder. It then sets the UI state in priority
     * order: finishing, limit reached, paused, recording.
     */
    internal fun bindRunningRecord(): Boolean {
        if (!mAliSpeechRecognizer.isRecognizing && !mAliSpeechRecognizer.isFinishingSession) {
            return false
        }
        mAliSpeechRecognizer.updateRecognizeListener(createRecognizeListener())
        val cachedResults = mAliSpeechRecognizer.getTranscribeResultsSnapshot()
        if (cachedResults.isNotEmpty()) {
            mRecordAdapter.setList(cachedResults.toMutableList())
            // Gives -1 when every row is final, meaning no placeholder is open.
            mPartialResultPosition = mRecordAdapter.data.indexOfLast { !it.isFinal }
        }
        syncRecordTimeFromRecognizer()
        updateRecordTime()
        if (mAliSpeechRecognizer.isFinishingSession) {
            // Marks the end path in progress so further end clicks are ignored.
            mRecordEnding = true
            stopRecordTimer()
            viewModel.isStartRecord().value = false
        } else if (mAliSpeechRecognizer.hasReachedDurationLimit()) {
            stopRecordTimer()
            viewModel.isStartRecord().value = false
            showDurationLimitDialog()
        } else if (mAliSpeechRecognizer.isPaused) {
            stopRecordTimer()
            viewModel.isStartRecord().value = false
        } else {
            RecordService.startService(mContext)
            startRecordTimer()
            viewModel.isStartRecord().value = true
        }
        return true
    }

    /**
     * Order matters. The limit check comes first so a session paused at the cap is never resumed.
     * A stored task is reused through initRecord, and a new task is requested only when none
     * exists.
     */
    private fun resumeOrStartRecord() {
        if (mAliSpeechRecognizer.hasReachedDurationLimit()) {
            showDurationLimitDialog()
        } else if (mAliSpeechRecognizer.isPaused) {
            mAliSpeechRecognizer.resumeRecord()
        } else if (mAliSpeechRecognizer.isRecognizing) {
            bindRunningRecord()
        } else if (mRealtimeTask != null) {
            initRecord(mRealtimeTask!!)
        } else {
            createRealtimeTask()
        }
    }

    /**
     * When the recognizer is not recording, this either resends the stop for an existing task with
     * the last audio path or, with no task at all, closes the screen. When it is recording, this
     * captures the duration and calls stopRecognize, and the stop request is then sent from
     * onComplete.
     */
    private fun endRecordAndSubmit() {
        if (mRecordEnding) {
            LogUtils.d(TAG, "正在结束录音，忽略重复点击")
            return
        }
        mEndConfirmDialog?.dismiss()

        if (!mAliSpeechRecognizer.isRecognizing) {
            // With a null task, isNullOrBlank is true, so without a pending stop the screen
            // closes.
            if (mNeedsStopRealtimeTask || !mRealtimeTask?.task_id.isNullOrBlank()) {
                mRecordEnding = true
                stopRealtimeTask(mPendingStopAudioFilePath)
            } else {
                LogUtils.w(TAG, "当前没有正在进行的录音")
                RecordService.stopService(mContext)
                finish()
            }
            return
        }

        mRecordEnding = true
        val finalDurationSeconds = mAliSpeechRecognizer.recordedDurationMillis / 1000L
        // Example: 3,601,500 ms gives 3601 seconds, which is capped to 3600.
        mPendingSubmitDurationSec = finalDurationSeconds.coerceAtMost(3600L)
        mAliSpeechRecognizer.stopRecognize()
    }

    /**
     * Pairs the saved file's Uri with a path. onComplete reads only the path.
     */
    internal data class PublicRecordAudio(
        val uri: Uri,
        val path: String
    )

    /**
     * API 29 and above write through MediaStore; older versions copy into the public Music
     * directory directly.
     */
    internal fun saveRecordAudioToPublicDir(wavFile: File): PublicRecordAudio? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveRecordAudioByMediaStore(wavFile)
        } else {
            saveRecordAudioByPublicFile(wavFile)
        }
    }

    /**
     * Inserts a pending audio row under Music/zhi10_record, streams the WAV into it, then clears
     * IS_PENDING so the entry becomes visible. The returned path is built from the public Music
     * directory and the display name.
     */
    private fun saveRecordAudioByMediaStore(wavFile: File): PublicRecordAudio? {
        val displayName = wavFile.name
        val relativePath = Environment.DIRECTORY_MUSIC + "/" + PUBLIC_RECORD_DIR_NAME
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, RECORD_MIME_TYPE)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val contentResolver = mContext.contentResolver
        val uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return null

        return try {
            // A null stream throws so that the catch removes the row that was just created.
            contentResolver.openOutputStream(uri)?.use { output ->
                wavFile.inputStream().use { input -> input.copyTo(output) }
            } ?: throw IllegalStateException("openOutputStream return null")
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(uri, values, null, null)
            val publicFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "$PUBLIC_RECORD_DIR_NAME/$displayName"
            )
            PublicRecordAudio(uri, publicFile.absolutePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "MediaStore保存录音失败", e)
            // Cleanup is wrapped so a failed delete does not hide the original error; the method
            // still returns null.
            runCatching { contentResolver.delete(uri, null, null) }
            null
        }
    }

    private fun saveRecordAudioByPublicFile(wavFile: File): PublicRecordAudio? {
        val publicDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
            PUBLIC_RECORD_DIR_NAME
        )
        // A directory that cannot be created returns null, and onComplete then uses the cache file
        // instead.
        if (!publicDir.exists() && !publicDir.mkdirs()) {
            LogUtils.e(TAG, "创建公共录音目录失败->${publicDir.absolutePath}")
            return null
        }
        val publicFile = File(publicDir, wavFile.name)
        return try {
            // Overwriting replaces a file with the same name from an earlier save.
            wavFile.copyTo(publicFile, overwrite = true)
            // Registers the copy with the media scanner. With a null callback, completion is not
            // awaited.
            MediaScannerConnection.scanFile(
                mContext,
                arrayOf(publicFile.absolutePath),
                arrayOf(RECORD_MIME_TYPE),
                null
            )
            PublicRecordAudio(Uri.fromFile(publicFile), publicFile.absolutePath)
        } catch (e: Exception) {
            LogUtils.e(TAG, "公共目录保存录音失败", e)
            null
        }
    }

    /**
     * The pcm and 16000 settings are fixed for every task. For the title, if the title text is
     * blank, only the timestamp is used, with no stray space.
     */
    private fun createRealtimeTask() {
        // 任务名由标题和标题时间拼接，忽略空值
        val data = RealtimeTaskStartRequest(
            device_id = MyAppUtils.getDeviceSerial(),
            title = listOfNotNull(
                mBinding.tvTitle.text?.toString()?.trim(),
                mBinding.tvTitleTime.text?.toString()?.trim()
            ).filter { it.isNotBlank() }.joinToString(" "),
            audio_format = "pcm",
            sample_rate = 16000,
            source_language = "cn"
        )
        // The result comes back through the realtimeTask flow, whose collector starts recording.
        viewModel.startRealtimeTask(data)
    }

    /**
     * Without a task_id nothing is sent, and ending is unlocked with a toast. Otherwise this marks
     * a stop as pending and stores the path so endRecordAndSubmit can resend it. The outcome
     * returns through realtimeTaskStopped or realtimeTaskStopError.
     */
    internal fun stopRealtimeTask(audioFilePath: String?) {
        val taskId = mRealtimeTask?.task_id.orEmpty()
        if (taskId.isBlank()) {
            LogUtils.e(TAG, "结束录音失败：业务task_id为空")
            mRecordEnding = false
            ToastUtils.showShort("结束录音失败：任务信息缺失")
            return
        }
        mNeedsStopRealtimeTask = true
        mPendingStopAudioFilePath = audioFilePath
        val data = RealtimeTaskStopRequest(
            task_id = taskId,
            audio_file_path = audioFilePath,
            duration_sec = mPendingSubmitDurationSec
        )
        viewModel.stopRealtimeTask(data)
    }

    private fun showEndDialog() {
        // Only one confirm dialog at a time; its end action runs endRecordAndSubmit.
        if (mEndConfirmDialog?.isShowing == true) {
            return
        }
        mEndConfirmDialog = RecordEndConfirmDialog(this)
            .setOnEndListener { endRecordAndSubmit() }
        mEndConfirmDialog?.show()
    }

    private fun showAudioInterruptedDialog() {
        // Skipped once the limit has been reached, because the limit dialog takes over then.
        if (isFinishing || isDestroyed || mAliSpeechRecognizer.hasReachedDurationLimit()) {
            return
        }
        if (mAudioInterruptedDialog?.isShowing == true) {
            return
        }
        mAudioInterruptedDialog = RecordAudioInterruptedDialog(this)
        mAudioInterruptedDialog?.show()
    }

    /**
     * Pauses a live recording, switches the toggle to its continue state and dismisses the other
     * dialogs so only this one remains. Its end action also runs endRecordAndSubmit.
     */
    private fun showDurationLimitDialog() {
        if (isFinishing || isDestroyed || mDurationLimitDialog?.isShowing == true) {
            return
        }
        if (mAliSpeechRecognizer.isRecognizing && !mAliSpeechRecognizer.isPaused) {
            mAliSpeechRecognizer.pauseRecord()
        }
        stopRecordTimer()
        // Pinned so the label reads 01:00:00 whatever value was last synced.
        mRecordTimeSeconds = 3600L
        updateRecordTime()
        viewModel.isStartRecord().value = false
        mEndConfirmDialog?.dismiss()
        mEndConfirmDialog = null
        mAudioInterruptedDialog?.dismiss()
        mAudioInterruptedDialog = null
        mDurationLimitDialog = RecordDurationLimitDialog(this)
            .setOnEndListener { endRecordAndSubmit() }
        mDurationLimitDialog?.show()
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickFastListener { showEndDialog() }
        mBinding.ivEnd.setOnClickFastListener { showEndDialog() }
        // Follows the observed state: while recording it pauses, otherwise resumeOrStartRecord
        // decides.
        mBinding.ivGoonStatus.setOnClickFastListener {
            if (viewModel.isStartRecord().value == true) {
                mAliSpeechRecognizer.pauseRecord()
            } else {
                resumeOrStartRecord()
            }
        }
    }

    override fun initData() {
        // Without microphone permission the service is stopped and the screen closes before any
        // task is requested.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ToastUtils.showShort("请先开启麦克风权限")
            RecordService.stopService(this)
            finish()
            return
        }
        // A task already held by the view model is reused so that rebinding and ending have its
        // task_id.
        viewModel.currentRealtimeTask?.let { mRealtimeTask = it }
        if (!bindRunningRecord()) {
            createRealtimeTask()
        }
    }

    override fun initObserve() {
        // These collectors run while the activity is at least CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.membershipRequired.collect {
                // 需要会员时跳转会员中心，并关闭当前录音页
                MemberCenterHelper.open(mContext)
                finish()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.realtimeTask.collect {
                // Null values are ignored. A running session is rebound; otherwise recording
                // starts for the new task.
                if (it != null) {
                    mRealtimeTask = it
                    if (!bindRunningRecord()) {
                        initRecord(it)
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.realtimeTaskStopped.collect {
                if (it == null) {
                    return@collect
                }
                LogUtils.d(TAG, "实时录音结束成功 taskId=${it.task_id} summaryStatus=${it.summary_status}")
                // Both flags are cleared before leaving so the stop is never resent.
                mNeedsStopRealtimeTask = false
                mRecordEnding = false
                // 实时录音结束成功后跳转到结束录音结果页
                RecordFinishActivity.startActivity(
                    mContext,
                    taskId = it.task_id,
                    recordTitle = viewModel.currentRealtimeTaskTitle
                )
                finish()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.realtimeTaskStopError.collect {
                // Unlocks ending for a retry. mNeedsStopRealtimeTask and the pending path stay
                // set, so the next end click resends the stop.
                mRecordEnding = false
                ToastUtils.showShort(it)
            }
        }
        // Keeps the toggle icon and its label in step with the recording state.
        viewModel.isStartRecord().observe(this) {
            mBinding.ivGoonStatus.setImageResource(
                if (it) R.mipmap.ic_record_pause else R.mipmap.ic_record_start
            )
            mBinding.tvGoonStatus.text = if (it) "暂停" else "继续"
        }
    }

    override fun onBackPressed() {
        // At the limit, back shows the limit dialog instead of the end confirmation.
        if (mAliSpeechRecognizer.hasReachedDurationLimit()) {
            showDurationLimitDialog()
        } else {
            showEndDialog()
        }
    }

    /**
     * Lazy, so getInstance runs on first use rather than at construction.
     */
    private val mAliSpeechRecognizer by lazy {
        AliSpeechRecognizer.getInstance(mContext)
    }

    /**
     * Each tick resyncs from the recognizer instead of adding one, so the label follows the
     * recognizer's own count. At 3600 it stops and shows the limit dialog; otherwise it reposts
     * itself.
     */
    private val mRecordTimeRunnable = object : Runnable {
        override fun run() {
            if (!mRecordTimerRunning) {
                return
            }
            syncRecordTimeFromRecognizer()
            updateRecordTime()
            if (mRecordTimeSeconds >= 3600L) {
                stopRecordTimer()
                showDurationLimitDialog()
            } else {
                mRecordTimeHandler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onDestroy() {
        mEndConfirmDialog?.dismiss()
        mEndConfirmDialog = null
        mAudioInterruptedDialog?.dismiss()
        mAudioInterruptedDialog = null
        mDurationLimitDialog?.dismiss()
        mDurationLimitDialog = null
        // Only the listener is detached. Nothing here stops the recognizer or RecordService.
        mAliSpeechRecognizer.updateRecognizeListener(null)
        stopRecordTimer()
        super.onDestroy()
    }
}
