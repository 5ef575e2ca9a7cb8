/*
 * Start parameters for an offline task; only device_id and file_url have no default.
 */
package com.weldemex.module_core.bean

data class OfflineTaskStartRequest(
    val device_id: String,
    val file_url: String,
    val audio_file_path: String? = null,
    val title: String? = null,
    val duration_sec: Long = 0,
    val source_language: String = "cn",
)
