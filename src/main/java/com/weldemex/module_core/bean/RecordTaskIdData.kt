/*
 * Wraps a single task_id, which defaults to an empty string.
 */
package com.weldemex.module_core.bean

data class RecordTaskIdData(
    val task_id: String = ""
)
