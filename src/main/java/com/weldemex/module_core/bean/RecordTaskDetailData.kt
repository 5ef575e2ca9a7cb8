/*
 * Holds one record task's details; strings default to empty and duration_sec to zero, while
 * transcript and summary default to null, so callers must check those two before use.
 */
package com.weldemex.module_core.bean

data class RecordTaskDetailData(
    val task_id: String = "",
    val tingwu_task_id: String = "",
    val title: String = "",
    val source: String = "",
    val device_id: String = "",
    val audio_file_path: String = "",
    val duration_sec: Long = 0,
    val task_status: String = "",
    val transcript_status: String = "",
    val summary_status: String = "",
    val created: String = "",
    val updated: String = "",
    val create_by: String = "",
    val update_by: String = "",
    val transcript: RecordTaskTranscript? = null,
    val summary: RecordTaskSummaryDetail? = null
)
