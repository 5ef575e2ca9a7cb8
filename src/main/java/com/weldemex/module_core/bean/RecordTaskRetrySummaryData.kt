/*
 * Holds a task id with its summary and task status strings, all defaulting to empty.
 */
package com.weldemex.module_core.bean

data class RecordTaskRetrySummaryData(
    val task_id: String = "",
    val summary_status: String = "",
    val task_status: String = ""
)
