/*
 * Transcript as a list of utterances, plus an optional raw map with untyped values.
 */
package com.weldemex.module_core.bean

data class RecordTaskTranscript(
    val utterances: List<RecordTaskUtterance> = emptyList(),
    val raw: Map<String, Any?>? = null
)
