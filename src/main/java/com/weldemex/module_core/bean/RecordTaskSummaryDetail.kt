package com.weldemex.module_core.bean

/**
 * Every field has a default, so an empty status, null texts and empty lists stand for absent
 * values.
 */
data class RecordTaskSummaryDetail(
    val status: String = "",
    val error_message: String? = null,
    val overview: String? = null,
    val keypoints: List<String> = emptyList(),
    val todos: List<String> = emptyList()
)
