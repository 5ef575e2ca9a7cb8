/*
 * Holds the reply to stopping a realtime task; any field not given is an empty string.
 */
package com.weldemex.module_core.bean

data class RealtimeTaskStopData(
    val task_id: String = "",
    val tingwu_task_id: String = "",
    val task_status: String = "",
    val transcript_status: String = "",
    val summary_status: String = ""
)
