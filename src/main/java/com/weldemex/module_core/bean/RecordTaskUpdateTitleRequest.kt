/*
 * Pairs a task id with a title; both default to empty strings.
 */
package com.weldemex.module_core.bean

data class RecordTaskUpdateTitleRequest(
    val task_id: String = "",
    val title: String = ""
)
