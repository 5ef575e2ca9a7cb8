/*
 * Runs one recording session at a time. startRecognize opens a WAV file and an AudioRecord, then
 * starts a dialog in which the engine pulls audio through onNuiNeedAudioData. That callback reads
 * the microphone, appends the bytes to the file and counts them toward the duration limit.
 * onNuiEventCallback parses results through store into the shared results list and forwards them
 * to the listener. A completion or error event releases the recorder, writes the WAV header and
 * resets the state flags. initTingWuSDK must be called before startRecognize, and stopRecognize
 * ends a session by waiting for the engine's completion event.
 */
package com.weldemex.zhishi.helper

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile

/**
 * Real-time transcription of the microphone (16 kHz mono PCM16) through the speech SDK, joined to the
 * server's meeting URL. Kept as a singleton so a recording outlives its screen (RecordService keeps the
 * process alive); the audio is also written to a WAV file in the save directory. Listener events are
 * delivered on the main thread.
 */
class AliSpeechRecognizer private constructor(private val context: Context) : INativeNuiCallback {

    companion object {
        /**
         * One hour in milliseconds. Once this much audio has been captured, resumeRecord refuses
         * to resume and onNuiNeedAudioData pauses capture.
         */
        const val DURATION_LIMIT_MS = 3_600_000L
        private const val SAMPLE_RATE = 16000
        /**
         * 16000 samples per second × 2 bytes per 16-bit mono sample / 1000 = 32 bytes per
         * millisecond, so 3,200 bytes of PCM are 100 ms.
         */
        private const val BYTES_PER_MS = SAMPLE_RATE * 2 / 1000
        /**
         * Used for every local start, device or file failure, so listeners cannot tell those
         * causes apart by code alone.
         */
        private const val ERROR_AUDIO_RECORD = 240068

        @Volatile
        private var instance: AliSpeechRecognizer? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from building two instances.
         * Keeping the application context means the singleton never holds an activity.
         */
        fun getInstance(context: Context): AliSpeechRecognizer = instance ?: synchronized(this) {
            instance ?: AliSpeechRecognizer(context.applicationContext).also { instance = it }
        }
    }

    interface OnRecognizeListener {
        fun onStart()
        fun onPause()
        fun onResume()
        fun onAudioInterrupted()
        fun onDurationLimitReached()
        fun onPartialResult(item: TranscribeItem)
        fun onSentenceFinalResult(item: TranscribeItem)
        fun onError(errorCode: Int, errorMsg: String)
        fun onComplete(wavFile: File?)
    }

    data class TranscribeItem(
        val text: String = "",
        val sentenceId: String = "",
        val speakerId: Int = 0,
        val hasSpeakerId: Boolean = false,
        val startTimeMs: Long = 0L,
        val endTimeMs: Long = 0L,
        val isFinal: Boolean = false,
    )

    private val mainHandler = Handler(Looper.getMainLooper())
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var nui: NativeNui? = null
    private var listener: OnRecognizeListener? = null
    private var saveDirectory: File? = null
    private var audioRecord: AudioRecord? = null
    private var wav: RandomAccessFile? = null
    private var wavFile: File? = null
    @Volatile
    private var pcmBytes = 0L
    /**
     * Guarded by its own monitor because store may run on whatever thread the engine calls back
     * on, while snapshots are taken from other threads.
     */
    private val results = mutableListOf<TranscribeItem>()
    private val speakers = TwoSpeakerFallback.Session()

    @Volatile
    var isRecognizing = false
        private set

    @Volatile
    var isPaused = false
        private set

    @Volatile
    var isFinishingSession = false
        private set

    /**
     * Derived from the bytes captured, not from the wall clock, so paused time is not counted. For
     * example, 96,000 bytes / 32 gives 3,000 ms.
     */
    val recordedDurationMillis: Long
        get() = pcmBytes / BYTES_PER_MS

    fun hasReachedDurationLimit(): Boolean = recordedDurationMillis >= DURATION_LIMIT_MS

    /**
     * Negative focus changes are the loss kinds (permanent, transient and can-duck). Any of them
     * pauses an active, unpaused session that is not already stopping. There is no branch for
     * regaining focus, so capture restarts only through resumeRecord.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change < 0 && isRecognizing && !isPaused && !isFinishingSession) {
            pauseCapture()
            dispatch(AudioInterruptionPause)
            dispatch(AudioInterruptionNotify)
        }
    }

    fun initTingWuSDK(meetingJoinUrl: String): Int {
        // The engine is created once and reused on later calls. The code from initialize is
        // returned for the caller to check, and the config JSON carries only the url.
        val engine = nui ?: NativeNui().also { nui = it }
        return engine.initialize(this, JSONObject().put("url", meetingJoinUrl).toString(), Constants.LogLevel.LOG_LEVEL_NONE, false)
    }

    fun setSaveDirectory(dir: File) {
        saveDirectory = dir
    }

    fun updateRecognizeListener(listener: OnRecognizeListener?) {
        this.listener = listener
    }

    /**
     * Copies the list under its lock, so the caller can iterate while store keeps adding items.
     */
    fun getTranscribeResultsSnapshot(): List<TranscribeItem> = synchronized(results) { results.toList() }

    @SuppressLint("MissingPermission")
    fun startRecognize(listener: OnRecognizeListener) {
        // The listener is replaced even when a session is already running, so a new screen can
        // reattach. The early return then leaves the running session untouched.
        this.listener = listener
        if (isRecognizing) return
        // Results, speaker state and the byte count are reset before the engine check, so a start
        // that fails still clears the previous session's data.
        synchronized(results) { results.clear() }
        speakers.reset()
        pcmBytes = 0L
        // Without initTingWuSDK the start fails through the listener rather than by throwing.
        val engine = nui ?: return dispatch(StartRecognizeError(ERROR_AUDIO_RECORD to "SDK未初始化"))
        val failure = runCatching {
            val dir = saveDirectory ?: File(context.cacheDir, "record_file")
            dir.mkdirs()
            wavFile = File(dir, "record_${System.currentTimeMillis()}.wav")
            // The 44 zero bytes reserve space for the header, which closeWav fills once the data
            // length is known. Each file name carries the current time in milliseconds.
            wav = RandomAccessFile(wavFile, "rw").apply { setLength(0); write(ByteArray(44)) }
            val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(size, 3200)).also { it.startRecording() }
        }.exceptionOrNull()
        if (failure != null) {
            // Releases any recorder that was built before the failure, so the next start does not
            // find one still held.
            releaseCapture()
            return dispatch(StartRecognizeError(ERROR_AUDIO_RECORD to (failure.message ?: "录音设备不可用")))
        }
        isPaused = false
        // The flags are set before startDialog so that pause, focus and stop handling treat the
        // session as active as soon as the engine begins pulling audio.
        isRecognizing = true
        val code = engine.startDialog(Constants.VadMode.TYPE_P2T, "{}")
        // A nonzero code from startDialog means the dialog did not start. The recorder is released
        // and the session is marked inactive again.
        if (code != 0) {
            isRecognizing = false
            releaseCapture()
            return dispatch(FinishStartError(code, "启动识别失败"))
        }
        @Suppress("DEPRECATION")
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    fun pauseRecord() {
        // Ignored while stopping, because stopRecognize has already stopped the recorder and set
        // isPaused.
        if (!isRecognizing || isPaused || isFinishingSession) return
        pauseCapture()
        dispatch(RecordPause)
    }

    fun resumeRecord() {
        if (!isRecognizing || !isPaused) return
        // Example: with 3,600,000 ms already captured, the session stays paused and only the
        // listener is told.
        if (hasReachedDurationLimit()) return dispatch(ResumeDurationLimit)
        // The same AudioRecord is restarted. While it was paused, onNuiNeedAudioData returned 0,
        // which kept the dialog open.
        audioRecord?.startRecording()
        isPaused = false
        dispatch(ResumeRecordResume)
    }

    fun stopRecognize() {
        if (!isRecognizing || isFinishingSession) return
        // isPaused is set too, so onNuiNeedAudioData returns 0 from now on. The flags are reset
        // only when the engine reports completion or an error.
        isFinishingSession = true
        isPaused = true
        audioRecord?.stop()
        nui?.stopDialog()
    }

    private fun pauseCapture() {
        isPaused = true
        audioRecord?.stop()
    }

    private fun releaseCapture() {
        // AudioRecord.stop throws IllegalStateException on a recorder that is not initialised, so
        // it is wrapped and release still runs.
        runCatching { audioRecord?.stop() }
        audioRecord?.release()
        audioRecord = null
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
    }

    /** Closes the WAV file, writing its header now that the data length is known. */
    private fun closeWav(): File? {
        val out = wav ?: return null
        wav = null
        return runCatching {
            // The header is excluded from the data length. For example, a 32,044-byte file holds
            // 32,000 data bytes, which is one second of audio.
            val data = out.length() - 44
            out.seek(0)
            out.write(wavHeader(data))
            out.close()
            // Any I/O failure yields null, which the completion handler reports as a save failure.
            wavFile
        }.getOrNull()
    }

    private fun wavHeader(dataLength: Long): ByteArray {
        val b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the data length plus the 36 header bytes after this field. One hour of
        // audio is 115,200,000 data bytes, so the value is 115,200,036.
        b.put("RIFF".toByteArray()).putInt((dataLength + 36).toInt()).put("WAVEfmt ".toByteArray())
        // fmt chunk fields: size 16, PCM format 1, one channel, 16000 Hz, byte rate 32000, block
        // align 2, 16 bits per sample.
        b.putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(dataLength.toInt())
        return b.array()
    }

    private fun dispatch(event: (OnRecognizeListener) -> Unit) {
        // The listener is read when the posted task runs, not when it is queued. Events go to
        // whichever listener is attached at that moment, and are dropped if there is none.
        mainHandler.post { listener?.let(event) }
    }

    override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
        val record = audioRecord
        // Returning 0 feeds the engine no audio without ending the dialog. This is how a pause
        // holds the session open.
        if (isPaused || record == null) return 0
        val n = record.read(buffer, 0, len)
        // A non-positive read while paused counts as no data. Otherwise it is reported to the
        // engine as a failure (-1).
        if (n <= 0) return if (isPaused) 0 else -1
        // Write failures are swallowed, so transcription continues even if the file stops growing.
        // closeWav then finalises whatever was written.
        runCatching { wav?.write(buffer, 0, n) }
        pcmBytes += n
        // The check runs after counting, so the chunk that crosses the limit is still delivered
        // and saved. For example, at 3,599,990 ms a 3,200-byte chunk takes the total to 3,600,090
        // ms.
        if (hasReachedDurationLimit()) {
            pauseCapture()
            dispatch(UpdateDurationLimit)
        }
        return n
    }

    override fun onNuiEventCallback(event: Constants.NuiEvent, resultCode: Int, arg2: Int, kwsResult: KwsResult?, asrResult: AsrResult?) {
        when (event) {
            Constants.NuiEvent.EVENT_TRANSCRIBER_STARTED -> dispatch(StartRecognizeStart)
            Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT -> dispatch(NuiEventPartialResult(store(asrResult, false)))
            Constants.NuiEvent.EVENT_SENTENCE_END -> dispatch(NuiEventSentenceFinalResult(store(asrResult, true)))
            Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE -> {
                // The capture is released and the file finalised before the flags are cleared and
                // the listener is told. A listener reacting to completion therefore sees a closed
                // file and can start a new session.
                releaseCapture()
                val file = closeWav()
                isRecognizing = false
                isPaused = false
                isFinishingSession = false
                dispatch(file?.let { SessionComplete(it) } ?: FailCurrentSessionError(ERROR_AUDIO_RECORD, "录音文件保存失败"))
            }
            Constants.NuiEvent.EVENT_ASR_ERROR -> {
                // Read before the reset, so a failure during stop is reported differently from one
                // in mid-recording.
                val finishing = isFinishingSession
                releaseCapture()
                closeWav()
                isRecognizing = false
                isPaused = false
                isFinishingSession = false
                // The message comes from header.status_text. A missing or malformed payload gives
                // an empty message.
                val msg = runCatching { JSONObject(asrResult?.asrResult.orEmpty()).getJSONObject("header").optString("status_text") }
                    .getOrNull().orEmpty()
                dispatch(if (finishing) SessionCancelError(resultCode, msg) else FailCurrentSessionError(resultCode, msg))
            }
            else -> Unit
        }
    }

    /** Turns a result payload into an item and keeps it, replacing the open item of the same sentence. */
    private fun store(asrResult: AsrResult?, isFinal: Boolean): TranscribeItem {
        // Fields are read with opt* methods, so missing ones default to empty text or 0.
        // hasSpeakerId records whether speaker_id was present, which separates a real speaker 0
        // from the default.
        val p = JSONObject(asrResult?.asrResult.orEmpty()).getJSONObject("payload")
        var item = TranscribeItem(
            text = p.optString("result"),
            sentenceId = p.optString("index"),
            speakerId = p.optInt("speaker_id", 0),
            hasSpeakerId = p.has("speaker_id"),
            startTimeMs = p.optLong("begin_time"),
            endTimeMs = p.optLong("time"),
            isFinal = isFinal,
        )
        // Only final sentences go through speakers.assign. Partial items keep the payload's
        // speaker fields.
        if (isFinal) item = speakers.assign(item)
        synchronized(results) {
            // Items are keyed by sentence index. Partials for a sentence overwrite each other and
            // its final result replaces the last partial, so the list holds one item per sentence
            // in the order the sentences first appeared.
            val i = results.indexOfFirst { it.sentenceId == item.sentenceId }
            if (i >= 0) results[i] = item else results.add(item)
        }
        return item
    }

    override fun onNuiAudioStateChanged(state: Constants.AudioState) {}

    override fun onNuiAudioRMSChanged(value: Float) {}
}
