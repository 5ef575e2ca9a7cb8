/*
 * Gathers a record task submission: device, audio path, duration, a transcript, and an optional
 * title and summary.
 */
package com.weldemex.module_core.bean

data class RecordTaskSubmitRequest(
    val source: String = SOURCE_RECORD,
    val device_id: String = "",
    val title: String? = null,
    val audio_file_path: String = "",
    val duration_sec: Long = 0L,
    val transcript: RecordTaskTranscript = RecordTaskTranscript(),
    val tingwu_summary: RecordTaskTingwuSummary? = null
) {
    /**
     * Values for source; a request built without one uses SOURCE_RECORD.
     */
    companion object {
        const val SOURCE_RECORD = "record"
        const val SOURCE_UPLOAD = "upload"
    }
}
