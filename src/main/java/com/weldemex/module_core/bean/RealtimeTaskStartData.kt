/*
 * Holds the reply to starting a realtime task; any field not given is an empty string.
 */
package com.weldemex.module_core.bean

data class RealtimeTaskStartData(
    val task_id: String = "",
    val tingwu_task_id: String = "",
    val meeting_join_url: String = "",
    val task_status: String = "",
    val transcript_status: String = "",
    val summary_status: String = ""
)
