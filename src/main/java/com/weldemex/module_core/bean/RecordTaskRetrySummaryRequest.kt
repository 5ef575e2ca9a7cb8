/*
 * Carries just a task id for a summary retry, defaulting to an empty string.
 */
package com.weldemex.module_core.bean

data class RecordTaskRetrySummaryRequest(
    val task_id: String = ""
)
