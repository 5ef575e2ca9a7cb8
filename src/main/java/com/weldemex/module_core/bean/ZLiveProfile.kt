/*
 * Describes a live session as read-only fields, nearly all strings, and is Serializable so it can
 * be written by Java serialization.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Non-null State and Watchauth values must also be Serializable, or writing fails with
 * NotSerializableException.
 */
data class ZLiveProfile(
    val backlink: String,
    val courseId: String,
    val createdTime: String,
    val endTime: String,
    val hotnum: String,
    val id: String,
    val liveconfig: String,
    val livetime: String,
    val opensearch: String,
    val playbackViewState: String,
    val startTime: String,
    val startcover: String,
    val state: State?,
    val title: String,
    val updatedTime: String,
    val userId: String,
    val watchauth: Watchauth?
):Serializable{
}
