/*
 * Holds five String fields that each default to empty, so it can be built with no arguments.
 */
package com.weldemex.module_core.bean

data class OfflineTaskStartData(
    val task_id: String = "",
    val tingwu_task_id: String = "",
    val task_status: String = "",
    val transcript_status: String = "",
    val summary_status: String = ""
)
