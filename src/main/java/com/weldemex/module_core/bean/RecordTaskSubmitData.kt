/*
 * Pairs a task id with a summary status string; both default to empty.
 */
package com.weldemex.module_core.bean

data class RecordTaskSubmitData(
    val task_id: String = "",
    val summary_status: String = ""
)
