package com.weldemex.module_core.bean

/**
 * Lists default to empty rather than null, so callers can iterate without null checks.
 */
data class RecordTaskTingwuSummary(
    val overview: String? = null,
    val keypoints: List<String> = emptyList(),
    val todos: List<String> = emptyList()
)
