/*
 * Pairs a task_id with its export files; files defaults to an empty list.
 */
package com.weldemex.module_core.bean

data class RecordTaskExportData(
    val task_id: String = "",
    val files: List<RecordTaskExportFile> = emptyList()
)
