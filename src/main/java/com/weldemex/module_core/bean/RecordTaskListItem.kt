/*
 * Holds one record task as a list row with snake_case fields; each defaults to an empty string,
 * zero or false, except file_url, which alone may be null.
 */
package com.weldemex.module_core.bean

data class RecordTaskListItem(
    val task_id: String = "",
    val tingwu_task_id: String = "",
    val title: String = "",
    val source: String = "",
    val device_id: String = "",
    val audio_file_path: String = "",
    val file_url: String? = null,
    val duration_sec: Long = 0L,
    val task_status: String = "",
    val transcript_status: String = "",
    val has_summary: Boolean = false,
    val summary_status: String = "",
    val created: String = "",
    val updated: String = "",
    val create_by: String = "",
    val update_by: String = ""
)
