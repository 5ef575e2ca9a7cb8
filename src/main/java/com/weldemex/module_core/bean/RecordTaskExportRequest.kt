/*
 * Asks to export one task; transcript and summary are both included unless set false.
 */
package com.weldemex.module_core.bean

data class RecordTaskExportRequest(
    val task_id: String = "",
    val include_transcript: Boolean = true,
    val include_summary: Boolean = true
)
