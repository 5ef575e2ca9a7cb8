/*
 * Holds a course's title, image, cached item count and cache size.
 */
package com.weldemex.module_core.bean

data class DownloadCourseBean(
    val title: String,
    val imageUrl: String,
    val cacheNum: Int,
    val cacheSize: Long,
    val courseId: String
)
