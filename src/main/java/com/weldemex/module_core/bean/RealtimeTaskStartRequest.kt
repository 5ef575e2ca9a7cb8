/*
 * Request body to start a realtime task; only device_id has no default value.
 */
package com.weldemex.module_core.bean

data class RealtimeTaskStartRequest(
    val device_id: String,
    val title: String? = null,
    val audio_format: String = "pcm",
    val sample_rate: Int = 16000,
    val source_language: String = "cn",
    val audio_file_path: String? = null
)
