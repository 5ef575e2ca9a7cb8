/*
 * Holds a course's lessons and learn statuses, either of which may be null.
 */
package com.weldemex.module_core.bean

data class CourseCatalogue(
    val lessons: List<LessonBean>?,
    val learnStatuses: Map<String, String>?
)
