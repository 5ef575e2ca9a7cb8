/*
 * Request body to stop a task; only task_id must be given.
 */
package com.weldemex.module_core.bean

data class RealtimeTaskStopRequest(
    val task_id: String,
    val audio_file_path: String? = null,
    val duration_sec: Long? = null
)
