/*
 * Describes one material record tied to a course and lesson; every field, even fileSize and
 * createdTime, is a non-null String.
 */
package com.weldemex.module_core.bean

data class MaterialData(
    val copyId: String,
    val courseId: String,
    val createdTime: String,
    val description: String,
    val fileId: String,
    val fileMime: String,
    val fileSize: String,
    val fileUri: String,
    val id: String,
    val lessonId: String,
    val link: String,
    val source: String,
    val title: String,
    val type: String,
    val userId: String
)
