/*
 * One transcript segment: speaker id, text, a start in milliseconds, and an end that may be null.
 */
package com.weldemex.module_core.bean

data class RecordTaskUtterance(
    val speaker_id: String = "",
    val start_ms: Long = 0L,
    val end_ms: Long? = null,
    val text: String = ""
)
